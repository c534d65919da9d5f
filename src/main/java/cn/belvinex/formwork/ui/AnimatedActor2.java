package cn.belvinex.formwork.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A special implementation of an {@link Actor} to draw texture regions
 * in an animated manner.
 * Provide a List<AtlasRegion> and animationRateinSecond
 * <p>
 */
public class AnimatedActor2 extends Actor {


    public final static String FRAME_START = "start";
    public final static String FRAME_END = "end";
    /**
     * the animation rate which replaces a single animation frame in seconds
     */
    protected float mAnimationRateInSeconds = 0.04f;
    /**
     * the frame time counter to controll the animation rate
     */
    protected float mFrameTimeCounter;
    /**
     * a flag which indicates whether an animation is active or not
     */
    protected boolean mIsPlay = false;
    /**
     * the internal pointer to the current animation frame
     */
    private int mCurFrameIndex = 0;
    /**
     * the internal pointer to pause
     */
    private float mPauseSeconds;

    /**
     * Keyed by frame index, so adding a key frame at an index already used, including 0 or the
     * last index, replaces the one there.
     */
    protected HashMap<Integer, KeyFrame> mKeyFrames = new HashMap<Integer, KeyFrame>(5);
    /**
     * the animation frames
     */
    protected ArrayList<TextureAtlas.AtlasRegion> mTextureRegions = new ArrayList<TextureAtlas.AtlasRegion>();

    /**
     * a flag which indicates whether the {@link TextureRegion} of the Actor
     * is flipped or not
     */
    protected boolean mIsFlipped = false;
    /**
     * the region of the current animation frame
     */
    protected TextureAtlas.AtlasRegion curRegion;

    /**
     * @param name    the name of the actor
     * @param regions the {@link List} of animation frames
     *                all frames should have the same dimensions
     */
    public AnimatedActor2(String name, List<TextureAtlas.AtlasRegion> regions) {
        setName(name);
        // The list must be an ArrayList or this cast throws, and it must hold at least one frame
        // for get(0) below. The list is kept, not copied.
        mTextureRegions = (ArrayList<TextureAtlas.AtlasRegion>) regions;
        TextureAtlas.AtlasRegion ar = mTextureRegions.get(0);
        setOriginX(ar.packedWidth / 2f);
        setOriginY(ar.packedHeight / 2f);
        setWidth(ar.packedWidth);
        setHeight(ar.packedHeight);
        KeyFrame startKeyFrame = new KeyFrame(0, FRAME_START, null);
        mKeyFrames.put(0, startKeyFrame);
        // With a single frame the end key frame also sits at index 0 and replaces the start key
        // frame.
        KeyFrame endKeyFrame = new KeyFrame(mTextureRegions.size() - 1, FRAME_END, null);
        mKeyFrames.put(mTextureRegions.size() - 1, endKeyFrame);
        curRegion = mTextureRegions.get(mCurFrameIndex);
    }

    /**
     * Flip the {@link TextureRegion}s horizontally
     *
     * @param value - true if the TextureRegion should be flipped; false if not
     */
    public void flip(boolean value) {
        // TextureRegion.flip toggles the region in place, so this check keeps a repeated call from
        // flipping the frames back.
        if (value == mIsFlipped)
            return;
        mIsFlipped = value;
        for (TextureRegion tr : mTextureRegions) {
            tr.flip(true, false);
        }
    }

    /**
     * getX/getY/setX/setY account for the offsets of the packed (trimmed) region
     * inside the original picture.
     **/
    @Override
    public float getX() {
        return super.getX() + curRegion.offsetX;
    }

    @Override
    public float getY() {
        // Atlas offsetY is measured from the bottom, so this gives the trimmed top margin;
        // originalHeight 100, offsetY 10, packedHeight 60 gives 30.
        return super.getY() + (curRegion.originalHeight - curRegion.offsetY - curRegion.packedHeight);
    }

    /**
     * Always measured on frame 0, whatever the current frame is.
     */
    public float getDeltaY() {
        TextureAtlas.AtlasRegion cur = mTextureRegions.get(0);
        return (cur.originalHeight - cur.offsetY - cur.packedHeight);
    }

    public float getDelataX() {
        return mTextureRegions.get(mCurFrameIndex).offsetX;
    }

    @Override
    public void setX(float x) {
        // Subtracts the offset that getX adds, so getX returns x while the same frame stays
        // current.
        super.setX(x - mTextureRegions.get(mCurFrameIndex).offsetX);
    }

    @Override
    public void setY(float y) {
        super.setY(y - (curRegion.originalHeight - curRegion.offsetY - curRegion.packedHeight));
    }

    @Override
    public float getWidth() {
        return curRegion.packedWidth;
    }

    @Override
    public float getHeight() {
        return curRegion.packedHeight;
    }

    public boolean isFlepped() {
        return mIsFlipped;
    }

    public void addKeyframe(KeyFrame kf) {
        mKeyFrames.put(kf.mIndex, kf);
    }

    public void addKeyframes(ArrayList<KeyFrame> kfs) {
        for (KeyFrame kf : kfs) {
            mKeyFrames.put(kf.mIndex, kf);
        }
    }

    public void addKeyframes(KeyFrame... kfs) {
        for (KeyFrame kf : kfs) {
            mKeyFrames.put(kf.mIndex, kf);
        }
    }

    public void gotoAndStop(int nIndex) {
        mCurFrameIndex = nIndex;
        curRegion = mTextureRegions.get(mCurFrameIndex);
        mIsPlay = false;
    }

    public void gotoAndPlay(int nIndex) {
        mCurFrameIndex = nIndex;
        curRegion = mTextureRegions.get(mCurFrameIndex);
        mIsPlay = true;
    }

    public void nextFrame() {
        ++mCurFrameIndex;
        // Wraps around: with 5 frames, index 4 moves to 0.
        mCurFrameIndex = mCurFrameIndex % mTextureRegions.size();
        curRegion = mTextureRegions.get(mCurFrameIndex);
    }

    public void prevFrame() {
        if (mCurFrameIndex == 0) {
            mCurFrameIndex = mTextureRegions.size() - 1;
        } else {
            --mCurFrameIndex;
        }
        curRegion = mTextureRegions.get(mCurFrameIndex);
    }

    public void goTo(int nIndex) {
        mCurFrameIndex = nIndex;
        curRegion = mTextureRegions.get(mCurFrameIndex);
        // A key frame with a listener fires onStart; one without a listener resumes play. A frame
        // with no key frame leaves the play state as it was.
        if (mKeyFrames.containsKey(mCurFrameIndex)) {
            if (null != mKeyFrames.get(mCurFrameIndex).mAnimationListener) {
                mKeyFrames.get(mCurFrameIndex).mAnimationListener.onStart(this, mKeyFrames.get(mCurFrameIndex));
            } else {
                play();
            }
        }
    }

    /**
     * start the animation again if it was paused before
     **/
    public void play() {
        mIsPlay = true;
    }

    /**
     * Stops the animation
     **/
    public void stop() {
        mIsPlay = false;
    }

    /**
     * pause the animation
     **/
    public void pause(float seconds) {
        // Only counts down inside act while playing; it does not stop play by itself.
        mPauseSeconds = seconds;
    }

    @Override
    public void act(float delta) {
        if (mIsPlay) {
            if (mPauseSeconds > 0) {
                mPauseSeconds -= delta;
            }
            if (mPauseSeconds <= 0) {
                mPauseSeconds = 0;
                mFrameTimeCounter += delta;
                // The counter is reset, not reduced, so leftover time is dropped and at most one
                // frame advances per act call.
                if (mFrameTimeCounter > mAnimationRateInSeconds) {
                    mFrameTimeCounter = 0;
                    mCurFrameIndex++;
                    mCurFrameIndex = mCurFrameIndex % mTextureRegions.size();
                    curRegion = mTextureRegions.get(mCurFrameIndex);
                }
            }
        }
        super.act(delta);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        if (null != mTextureRegions) {
            batch.setColor(getColor());
            if (getScaleX() == 1 && getScaleY() == 1 && getRotation() == 0) {
                batch.draw(curRegion, getX(), getY(), curRegion.packedWidth, curRegion.packedHeight);
            } else {
                batch.draw(curRegion, getX(), getY(), getOriginX(),
                        getOriginY(), curRegion.packedWidth, curRegion.packedHeight, getScaleX(), getScaleY(), getRotation());
            }
            // Fires on every draw while the current frame is a key frame and no pause is running,
            // even when stopped, so listeners can be called many times for one frame.
            if (mKeyFrames.containsKey(mCurFrameIndex) && mPauseSeconds == 0) {
                if (null != mKeyFrames.get(mCurFrameIndex).mAnimationListener) {
                    mKeyFrames.get(mCurFrameIndex).mAnimationListener.onStart(this, mKeyFrames.get(mCurFrameIndex));
                }
            }
        }
    }

    @Override
    public Actor hit(float x, float y, boolean touchable) {
        // Tests local coordinates against the trimmed region only; the edges themselves miss, and
        // touchable is ignored.
        if (x > curRegion.offsetX && x < curRegion.offsetX + curRegion.packedWidth && y > (curRegion.originalHeight - curRegion.offsetY - curRegion.packedHeight) && y < (curRegion.originalHeight - curRegion.offsetY)) {
            return this;
        } else {
            return null;
        }
    }

    /**
     * @return the animation rate in seconds
     */
    public float getAnimationRateInSeconds() {
        return mAnimationRateInSeconds;
    }

    /**
     * @param animationRateInSeconds the animation rate in second to set
     */
    public void setAnimationRateInSeconds(float animationRateInSeconds) {
        mAnimationRateInSeconds = animationRateInSeconds;
    }

    /**
     * Called from goTo and draw when the current frame has a key frame.
     */
    public static interface AnimationListener {
        void onStart(AnimatedActor2 actor, KeyFrame kf);
    }

    public static class KeyFrame {
        public int mIndex;
        public String mFrameName;
        public AnimationListener mAnimationListener;

        public KeyFrame(int index, String frameName, AnimationListener animationListener) {
            mIndex = index;
            mFrameName = frameName;
            mAnimationListener = animationListener;
        }
    }
}
