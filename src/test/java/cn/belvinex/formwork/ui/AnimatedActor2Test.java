/*
 * Tests AnimatedActor2 using three identical trimmed atlas frames on a mocked 32 x 32 texture,
 * with a frame time of 0.1 seconds set in the constructor. JUnit builds a new test instance for
 * each test method, so every test starts with a new actor on frame 0 and unflipped regions. The
 * tests cover frame stepping during play, stepping and jumping between frames, key frame listeners
 * and pause, flipping, hit testing and drawing of a trimmed region, and the press and default
 * states of ManualChangeStateActor.
 */
package cn.belvinex.formwork.ui;

import static org.junit.Assert.*;
import static org.mockito.ArgumentMatchers.*;
import static org.mockito.Mockito.*;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;

import org.junit.Test;

public class AnimatedActor2Test {

    final ArrayList<AtlasRegion> frames = new ArrayList<AtlasRegion>();
    final AnimatedActor2 actor;

    public AnimatedActor2Test() {
        Texture texture = mock(Texture.class);
        when(texture.getWidth()).thenReturn(32);
        when(texture.getHeight()).thenReturn(32);
        for (int i = 0; i < 3; i++) {
            // 10 x 20 trimmed out of a 30 high picture: 3 in from the left, 4 up from the bottom
            AtlasRegion region = new AtlasRegion(texture, 0, 0, 10, 20);
            region.offsetX = 3;
            region.offsetY = 4;
            region.originalHeight = 30;
            frames.add(region);
        }
        actor = new AnimatedActor2("a", frames);
        actor.setAnimationRateInSeconds(0.1f);
    }

    void assertFrame(int index) {
        // assertSame compares identity, so this passes only when curRegion holds the very object
        // stored in the list.
        assertSame(frames.get(index), actor.curRegion);
    }

    @Test
    public void playAdvancesOneFramePerRateAndWraps() {
        // The actor is not playing yet, so time passing leaves it on frame 0.
        actor.act(0.2f);
        assertFrame(0);
        actor.play();
        // At a 0.1 s rate, a 0.2 s call moves one frame, not two; the 0.05 s call that follows
        // stays below the rate and leaves frame 1.
        actor.act(0.2f);
        assertFrame(1);
        actor.act(0.05f);
        assertFrame(1);
        actor.act(0.2f);
        // These two calls go from frame 1 to frame 2, then wrap past the last of the three frames
        // to 0.
        actor.act(0.2f);
        assertFrame(0);
        actor.stop();
        actor.act(0.2f);
        assertFrame(0);
    }

    @Test
    public void stepAndGotoFrames() {
        // Going back from frame 0 wraps to the last frame, 2, and going forward from 2 wraps to 0.
        actor.prevFrame();
        assertFrame(2);
        actor.nextFrame();
        assertFrame(0);
        actor.gotoAndPlay(1);
        // gotoAndStop overrides the earlier gotoAndPlay, so the later act call stays on frame 2.
        actor.gotoAndStop(2);
        actor.act(0.2f);
        assertFrame(2);
    }

    @Test
    public void keyFramesAndPause() {
        AnimatedActor2.AnimationListener listener = mock(AnimatedActor2.AnimationListener.class);
        AnimatedActor2.KeyFrame key = new AnimatedActor2.KeyFrame(1, "hit", listener);
        actor.addKeyframe(key);
        // Reaching the key frame's index calls onStart with the actor and that key frame.
        actor.goTo(1);
        verify(listener).onStart(actor, key);

        // the start key frame has no listener, so going to it resumes play
        actor.goTo(0);
        actor.pause(0.5f);
        // The first 0.3 s is still inside the 0.5 s pause, so the frame holds at 0; the next call
        // brings the total to 0.6 s and the frame advances to 1.
        actor.act(0.3f);
        assertFrame(0);
        actor.act(0.3f);
        assertFrame(1);
    }

    @Test
    public void flipTwiceFlipsOnce() {
        actor.flip(true);
        actor.flip(true);
        // The region is flipped only once, because a second flip would have restored it.
        assertTrue(frames.get(0).isFlipX());
        assertTrue(actor.isFlepped());
    }

    @Test
    public void trimmedRegionPositionDrawAndHit() {
        actor.setX(100);
        actor.setY(50);
        assertEquals(100, actor.getX(), 0);
        assertEquals(50, actor.getY(), 0);
        // the trimmed region starts 3 in and, measured from the top, 30 - 4 - 20 = 6 up
        assertSame(actor, actor.hit(3.5f, 6.5f, true));
        // Each corner point lies half a unit inside the trimmed box, which spans x 3 to 13 and y 6
        // to 26.
        assertSame(actor, actor.hit(12.5f, 25.5f, true));
        // These points lie just left of x 3 and just above y 26.
        assertNull(actor.hit(2.5f, 10, true));
        assertNull(actor.hit(5, 26.5f, true));
        // The trimmed corner at local (3, 6) lands at stage x 100, the value given to setX.
        assertEquals(100, actor.localToStageCoordinates(new Vector2(3, 6)).x, 0);

        Batch batch = mock(Batch.class);
        actor.draw(batch, 1);
        verify(batch).draw(frames.get(0), 100f, 50f, 10f, 20f);
        // With scale 0, the actor uses the nine-argument draw, with the origin at the centre of
        // the 10 x 20 region (5, 10) and scale and rotation passed as 0.
        actor.setScale(0);
        actor.draw(batch, 1);
        verify(batch).draw(frames.get(0), 100f, 50f, 5f, 10f, 10f, 20f, 0f, 0f, 0f);
    }

    @Test
    public void manualChangeStateActorDrawsThePressOrDefaultRegion() {
        Texture texture = mock(Texture.class);
        TextureRegion press = new TextureRegion(texture), normal = new TextureRegion(texture);
        ManualChangeStateActor button = new ManualChangeStateActor(texture, press, normal);
        Batch batch = mock(Batch.class);
        button.setPress();
        button.draw(batch, 1);
        button.draw(batch, 1);
        verify(batch).draw(same(press), anyFloat(), anyFloat(), anyFloat(), anyFloat());
        button.setDefault();
        button.draw(batch, 1);
        button.draw(batch, 1);
        verify(batch).draw(same(normal), anyFloat(), anyFloat(), anyFloat(), anyFloat());

        // with only a texture, both states keep showing it
        ManualChangeStateActor plain = new ManualChangeStateActor(texture);
        plain.draw(batch, 1);
        plain.draw(batch, 1);
        assertNotNull(plain.getDrawable());
    }
}
