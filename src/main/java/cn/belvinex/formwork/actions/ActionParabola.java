/*
 * Moves an actor along a projectile arc, stepping its position once per update call from a start
 * read off the actor on the first call.
 */
package cn.belvinex.formwork.actions;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;

/**
 * 模拟斜抛运动
 */
public class ActionParabola extends TemporalAction {

    private Vector2 position = null;
    private float vx, vy, g;

    /**
     *
     * @param vx x轴水平初速度
     * @param vy y轴竖直初速度
     * @param gravity 重力加速度
     * @param duration 时间
     */
    public ActionParabola(float vx, float vy, float gravity, float duration) {
        super(duration);
        this.vx = vx/60;
        this.vy = vy/60;
        this.g = gravity/60;
    }

    @Override
    protected void update(float percent) {
        if (position == null) {
            position = new Vector2(actor.getX(), actor.getY());
        }
        valueAt(position, percent);
        actor.setPosition(position.x, position.y);
    }

    /**
     * Ignores percent, so the arc advances one step per call however long the duration is.
     */
    private void valueAt(Vector2 position, float percent) {
        position.x += vx;
        // Velocity drops before y moves: vy=120 and gravity=60 become steps of 2 and 1, so y moves
        // by 1, then 0, then -1.
        vy -= g;
        position.y += vy;
    }
}
