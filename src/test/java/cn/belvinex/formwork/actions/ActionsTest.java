/*
 * Checks the custom actions and MyUtil helpers by acting a bare Actor with fixed time steps and
 * comparing its position, touchability or scale with values worked out by hand. No game is
 * started; only the headless setup from GdxTest is in place.
 */
package cn.belvinex.formwork.actions;

import static org.junit.Assert.*;

import cn.belvinex.formwork.GdxTest;
import cn.belvinex.formwork.util.CCFollow;
import cn.belvinex.formwork.util.MyUtil;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;

import org.junit.Test;

public class ActionsTest extends GdxTest {

    /**
     * A fresh actor for each test, as JUnit makes a new instance per test method.
     */
    final Actor actor = new Actor();

    @Test
    public void parabolaStepsBySpeedAndFallsByGravity() {
        // x grows by 2 per 0.1 s step while y grows by 0.9 and then 0.8, so the rise slows by 0.1
        // each step.
        actor.addAction(new ActionParabola(120, 60, 6, 1));
        actor.act(0.1f);
        assertEquals(2, actor.getX(), 1e-4);
        assertEquals(0.9f, actor.getY(), 1e-4);
        actor.act(0.1f);
        assertEquals(4, actor.getX(), 1e-4);
        assertEquals(1.7f, actor.getY(), 1e-4);
    }

    @Test
    public void bezierMovesAlongTheCurve() {
        // At half time the quadratic curve gives 0.25·(0,0) + 0.5·(50,100) + 0.25·(100,0) = (50,
        // 50); act(0) puts the actor on the start point.
        actor.addAction(new BezierMoveToAction(new Vector2(0, 0), new Vector2(50, 100), new Vector2(100, 0), 1));
        actor.act(0);
        assertEquals(new Vector2(0, 0), new Vector2(actor.getX(), actor.getY()));
        actor.act(0.5f);
        assertEquals(new Vector2(50, 50), new Vector2(actor.getX(), actor.getY()));
        actor.act(0.5f);
        assertEquals(new Vector2(100, 0), new Vector2(actor.getX(), actor.getY()));
    }

    @Test
    public void pressActionsWaitForThePress() {
        final boolean[] ran = {false};
        // The callback has not run after 0.1 s but has by 0.4 s.
        MyUtil.isButton(actor, () -> ran[0] = true);
        actor.act(0.1f);
        assertFalse(ran[0]);
        for (int i = 0; i < 3; i++) actor.act(0.1f);
        assertTrue(ran[0]);

        Actor button = new Actor();
        button.addAction(MyActions.clickAction());
        // Touch is off 0.05 s into the action and back on by 0.35 s.
        button.act(0.05f);
        assertEquals(Touchable.disabled, button.getTouchable());
        for (int i = 0; i < 3; i++) button.act(0.1f);
        assertEquals(Touchable.enabled, button.getTouchable());

        button.addAction(MyUtil.foreverScale11To1(1));
        // Scale reaches 1.1 after one second and is back at 1 after the next, and the cycle
        // repeats.
        button.act(1);
        assertEquals(1.1f, button.getScaleX(), 1e-4);
        button.act(1);
        assertEquals(1f, button.getScaleX(), 1e-4);
    }

    @Test
    public void followKeepsTheActorAtTheLeftAndTopOfTheFollowed() {
        Actor followed = new Actor();
        followed.setBounds(10, 20, 5, 6);
        // The actor's x is the followed x plus 1, and its y the followed top plus 2: 20 + 6 + 2 =
        // 28; after moving by 5 it is (16, 33).
        actor.addAction(new CCFollow(followed, new Vector2(1, 2)));
        actor.act(0);
        assertEquals(new Vector2(11, 28), new Vector2(actor.getX(), actor.getY()));
        followed.moveBy(5, 5);
        actor.act(0);
        assertEquals(new Vector2(16, 33), new Vector2(actor.getX(), actor.getY()));
    }
}
