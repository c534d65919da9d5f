/*
 * Moves the target along a quadratic Bezier curve through three control points, evaluating the
 * curve at the interpolation percent on each update.
 */
package cn.belvinex.formwork.actions;

import com.badlogic.gdx.math.Bezier;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;

public class BezierMoveToAction extends MoveToAction {
    public Bezier<Vector2> bezier;
    public Vector2 out;

    public BezierMoveToAction(Vector2 p0, Vector2 p1, Vector2 p2) {
        bezier = new Bezier<Vector2>(new Vector2[]{p0, p1, p2});
        out = new Vector2();
    }

    public BezierMoveToAction(Vector2 p0, Vector2 p1, Vector2 p2, float duration) {
        this(p0, p1, p2);
        setDuration(duration);
    }

    protected void update(float percent) {
        // Reuses out each frame instead of allocating; the start position MoveToAction records
        // plays no part.
        bezier.valueAt(out, percent);
        target.setPosition(out.x, out.y);
    }
}
