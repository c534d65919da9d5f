/*
 * Builds ready-made scene2d button animations as scale pulses, each call returning a new action
 * chain.
 */
package cn.belvinex.formwork.actions;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class MyActions {

    public static Action homeButtonAction() {
        // Never completes: a 1s pulse to 110% and back repeats until removed.
        return Actions.forever(Actions.sequence(
                Actions.scaleTo(1.1F, 1.1F, 0.5F),
                Actions.scaleTo(1F, 1F, 0.5F)));
    }

    public static Action ButtonActionScaleBigSmall() {
        return Actions.forever(Actions.sequence(
                Actions.scaleTo(1.1F, 1.1F, 0.7F),
                Actions.scaleTo(1F, 1F, 0.7F)));
    }

    public static Action ButtonRepeat2() {
        // Two 0.6s pulses, so the action completes after 1.2s.
        return Actions.repeat(2, Actions.sequence(
                Actions.scaleTo(1.1F, 1.1F, 0.3F),
                Actions.scaleTo(1F, 1F, 0.3F)));
    }

    public static Action clickAction() {
        // Touch is disabled for the 0.2s press so taps during the shrink-and-restore are ignored;
        // it is re-enabled last.
        return Actions.sequence(
                Actions.touchable(Touchable.disabled),
                Actions.scaleTo(0.9F, 0.9F, 0.1F),
                Actions.scaleTo(1.0F, 1.0F, 0.1F),
                Actions.touchable(Touchable.enabled));
    }
}
