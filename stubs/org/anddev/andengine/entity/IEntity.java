// Stand-in for AndEngine (GLES1) IEntity: what modifiers and listeners see of an entity.
package org.anddev.andengine.entity;

public interface IEntity {
    float getX();

    float getY();

    void setPosition(float pX, float pY);

    float getRotation();

    void setRotation(float pRotation);

    void setScale(float pScaleX, float pScaleY);
}
