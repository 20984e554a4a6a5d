// Stand-in for AndEngine (GLES1) PathModifier: moves an entity along a path of points at an even
// speed (eased), telling its listener when the path and each leg start and finish.
package org.anddev.andengine.entity.modifier;

import java.util.ArrayList;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.util.modifier.ease.IEaseFunction;

public class PathModifier extends EntityModifier {
    private final Path mPath;
    private final IPathModifierListener mPathListener;
    private int mWaypoint = -1;

    /**
     * The path is not checked here. AndEngine's PathModifier refuses a path of fewer than two
     * points, while this stub fails only later, in onSetValues, on an index out of range.
     */
    public PathModifier(final float pDuration, final Path pPath, final IEntityModifierListener pListener,
            final IPathModifierListener pPathModifierListener, final IEaseFunction pEaseFunction) {
        super(pDuration, pListener, pEaseFunction);
        mPath = pPath;
        mPathListener = pPathModifierListener;
    }

    @Override
    protected void onModifierStarted(final IEntity pItem) {
        super.onModifierStarted(pItem);
        if (mPathListener != null) {
            mPathListener.onPathStarted(this, pItem);
        }
    }

    @Override
    protected void onModifierFinished(final IEntity pItem) {
        if (mPathListener != null) {
            mPathListener.onPathWaypointFinished(this, pItem, mWaypoint);
            mPathListener.onPathFinished(this, pItem);
        }
        super.onModifierFinished(pItem);
    }

    @Override
    protected void onSetValues(final IEntity pItem, final float pPercentage) {
        final ArrayList<float[]> points = mPath.mPoints;
        final int legs = points.size() - 1;
        float total = 0;
        for (int i = 0; i < legs; i++) {
            total += length(points.get(i), points.get(i + 1));
        }
        float distance = total * Math.max(0, Math.min(1, pPercentage));
        int leg = 0;
        while (leg < legs - 1 && distance > length(points.get(leg), points.get(leg + 1))) {
            distance -= length(points.get(leg), points.get(leg + 1));
            leg++;
        }
        while (mWaypoint < leg) {
            if (mPathListener != null && mWaypoint >= 0) {
                mPathListener.onPathWaypointFinished(this, pItem, mWaypoint);
            }
            mWaypoint++;
            if (mPathListener != null) {
                mPathListener.onPathWaypointStarted(this, pItem, mWaypoint);
            }
        }
        final float[] from = points.get(leg), to = points.get(leg + 1);
        final float legLength = length(from, to);
        final float share = legLength == 0 ? 1 : distance / legLength;
        pItem.setPosition(from[0] + (to[0] - from[0]) * share, from[1] + (to[1] - from[1]) * share);
    }

    private static float length(final float[] pFrom, final float[] pTo) {
        return (float) Math.hypot(pTo[0] - pFrom[0], pTo[1] - pFrom[1]);
    }

    public interface IPathModifierListener {
        void onPathStarted(PathModifier pPathModifier, IEntity pEntity);

        void onPathWaypointStarted(PathModifier pPathModifier, IEntity pEntity, int pWaypointIndex);

        void onPathWaypointFinished(PathModifier pPathModifier, IEntity pEntity, int pWaypointIndex);

        void onPathFinished(PathModifier pPathModifier, IEntity pEntity);
    }

    public static class Path {
        private final ArrayList<float[]> mPoints;

        /**
         * pLength is only a starting capacity here. AndEngine's Path holds exactly that many
         * points, so calling to() past it fails there.
         */
        public Path(final int pLength) {
            mPoints = new ArrayList<float[]>(pLength);
        }

        public Path to(final float pX, final float pY) {
            mPoints.add(new float[] { pX, pY });
            return this;
        }
    }
}
