// Stand-in for AndEngine (GLES1) Entity: position, rotation, scale, children and modifiers.
// Nothing is drawn. Rotation and scale turn about getRotationCenterX/Y (0,0 here, the centre for shapes).
package org.anddev.andengine.entity;

import java.util.concurrent.CopyOnWriteArrayList;

import org.anddev.andengine.entity.modifier.IEntityModifier;

/**
 * attachChild casts its argument to Entity, so an IEntity not derived from this class throws
 * ClassCastException, where AndEngine accepts any IEntity.
 */
public class Entity implements IEntity {
    protected float mX, mY;
    private float mRotation, mScaleX = 1, mScaleY = 1;
    private Entity mParent;
    private final CopyOnWriteArrayList<Entity> mChildren = new CopyOnWriteArrayList<Entity>();
    private final CopyOnWriteArrayList<IEntityModifier> mModifiers = new CopyOnWriteArrayList<IEntityModifier>();

    public Entity() {
    }

    public Entity(final float pX, final float pY) {
        mX = pX;
        mY = pY;
    }

    public float getX() { return mX; }

    public float getY() { return mY; }

    public void setPosition(final float pX, final float pY) {
        mX = pX;
        mY = pY;
    }

    public float getRotation() { return mRotation; }

    public void setRotation(final float pRotation) { mRotation = pRotation; }

    public void setScale(final float pScale) { setScale(pScale, pScale); }

    public void setScale(final float pScaleX, final float pScaleY) {
        mScaleX = pScaleX;
        mScaleY = pScaleY;
    }

    public void setColor(final float pRed, final float pGreen, final float pBlue) {
        // Nothing is drawn, so the colour is not kept.
    }

    protected float getRotationCenterX() { return 0; }

    protected float getRotationCenterY() { return 0; }

    public IEntity getParent() { return mParent; }

    public void attachChild(final IEntity pEntity) {
        final Entity child = (Entity) pEntity;
        if (child.mParent != null) {
            throw new IllegalStateException("pEntity already has a parent!");
        }
        child.mParent = this;
        mChildren.add(child);
    }

    public boolean detachChild(final IEntity pEntity) {
        if (!mChildren.remove(pEntity)) {
            return false;
        }
        ((Entity) pEntity).mParent = null;
        return true;
    }

    public void registerEntityModifier(final IEntityModifier pEntityModifier) {
        mModifiers.add(pEntityModifier);
    }

    public void clearEntityModifiers() {
        mModifiers.clear();
    }

    /** One engine step: the modifiers run (finished ones are dropped), then the children. */
    public void onUpdate(final float pSecondsElapsed) {
        for (final IEntityModifier modifier : mModifiers) {
            modifier.onUpdate(pSecondsElapsed, this);
            if (modifier.isFinished()) {
                mModifiers.remove(modifier);
            }
        }
        for (final Entity child : mChildren) {
            child.onUpdate(pSecondsElapsed);
        }
    }

    /** A point in this entity's own space, in scene coordinates. */
    public float[] convertLocalToSceneCoordinates(final float pX, final float pY) {
        final float[] point = { pX, pY };
        for (Entity entity = this; entity != null; entity = entity.mParent) {
            final float cx = entity.getRotationCenterX(), cy = entity.getRotationCenterY();
            final float dx = (point[0] - cx) * entity.mScaleX, dy = (point[1] - cy) * entity.mScaleY;
            final double angle = Math.toRadians(entity.mRotation);
            final float cos = (float) Math.cos(angle), sin = (float) Math.sin(angle);
            point[0] = entity.mX + cx + dx * cos - dy * sin;
            point[1] = entity.mY + cy + dx * sin + dy * cos;
        }
        return point;
    }

    /** A scene point in this entity's own space. */
    public float[] convertSceneToLocalCoordinates(final float pX, final float pY) {
        final float[] point = mParent == null ? new float[] { pX, pY } : mParent.convertSceneToLocalCoordinates(pX, pY);
        final float cx = getRotationCenterX(), cy = getRotationCenterY();
        final float dx = point[0] - mX - cx, dy = point[1] - mY - cy;
        final double angle = Math.toRadians(mRotation);
        final float cos = (float) Math.cos(angle), sin = (float) Math.sin(angle);
        point[0] = cx + (dx * cos + dy * sin) / mScaleX;
        point[1] = cy + (-dx * sin + dy * cos) / mScaleY;
        return point;
    }
}
