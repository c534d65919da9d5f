/*
 * Exercises the begin stage of a started TestGame: the Back key opening the exit and more-games
 * dialog, its buttons and game tiles reaching StartEvent, Gdx.app and the click sound, and the
 * frame cycle of MoreGameActor. Dialog parts are reached by child index, so these tests depend on
 * the order in which the dialog adds its children.
 */
package cn.belvinex.formwork.hc;

import static org.junit.Assert.*;
import static org.mockito.ArgumentMatchers.anyFloat;
import static org.mockito.Mockito.*;

import cn.belvinex.formwork.GdxTest;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.utils.SnapshotArray;

import org.junit.Test;
import org.mockito.ArgumentCaptor;

public class HCStageTest extends GdxTest {

    /**
     * Children 8 and 9 are the scroll panes of the two game lists; tile(dialog, 1, 4) is the fifth
     * tile of the second list.
     */
    static Actor tile(Group dialog, int list, int i) {
        return ((Group) ((ScrollPane) dialog.getChildren().get(8 + list)).getActor()).getChildren().get(i);
    }

    @Test
    public void backKeyOpensTheExitAndMoreGamesDialog() {
        TestGame game = start(true);
        HCStage stage = game.stagebegin;
        StartEvent se = game.se;
        Sound click = game.getSoundAmp(CLICK, game.menuAm);
        Group dialog = stage.moregameGroup;

        assertTrue(stage.keyDown(Input.Keys.BACK));
        assertSame(dialog, stage.getActors().peek());
        SnapshotArray<Actor> parts = dialog.getChildren();
        // Of the ten children, index 2 closes the dialog, 3 rates, 4 exits, and 8 and 9 hold the
        // game lists.
        assertEquals(10, parts.size);
        click(parts.get(3));
        verify(se).rateApp();
        click(parts.get(4));
        verify(Gdx.app).exit();
        click(tile(dialog, 0, 0));
        click(tile(dialog, 0, 5));
        click(tile(dialog, 1, 0));
        click(tile(dialog, 1, 4));
        verify(se).link("cn.ytsmwhc.bestmother");
        verify(se).link("cn.belvinex.kids.touchdoctor");
        verify(se).link("cn.belvinex.kids.music");
        verify(se).link("cn.belvinex.kids.math.happy");
        click(parts.get(2));
        assertNull(dialog.getStage());
        // Seven clicks so far, each playing the sound once: rate, exit, four tiles and close.
        verify(click, times(7)).play();

        // without a StartEvent a click only plays the sound; a second press rebuilds the dialog
        game.se = null;
        stage.keyDown(Input.Keys.BACK);
        // The second press must not add the dialog a second time.
        stage.keyDown(Input.Keys.BACK);
        assertEquals(10, dialog.getChildren().size);
        // Equal first and last indexes mean the dialog is on the stage only once.
        assertEquals(stage.getActors().indexOf(dialog, true), stage.getActors().lastIndexOf(dialog, true));
        click(dialog.getChildren().get(3));
        click(tile(dialog, 1, 2));
        // Two more clicks make nine plays, and with se null no StartEvent call is made.
        verify(click, times(9)).play();
        verifyNoMoreInteractions(se);
    }

    @Test
    public void moreGameActorLoopsItsFiveFramesAtOneSecondEach() {
        TestGame game = start(true);
        MoreGameActor actor = new MoreGameActor(game);
        Batch batch = mock(Batch.class);
        // The first delta is 0.5 s and every later one 1 s; the frames drawn are t2, t3, t4, t5,
        // t1, t2, so the cycle wraps after t5.
        doReturn(0.5f).doReturn(1f).when(Gdx.graphics).getDeltaTime();
        for (int i = 0; i < 6; i++) actor.draw(batch, 1);
        // Reset, since the spy on Gdx.graphics is shared with later tests.
        doReturn(0f).when(Gdx.graphics).getDeltaTime();
        ArgumentCaptor<TextureRegion> drawn = ArgumentCaptor.forClass(TextureRegion.class);
        // Two draws per call, 12 in all; the first of each pair carries the animated frame.
        verify(batch, times(12)).draw(drawn.capture(), anyFloat(), anyFloat(), anyFloat(), anyFloat(), anyFloat(), anyFloat(),
                anyFloat(), anyFloat(), anyFloat());
        String[] order = {"t2", "t3", "t4", "t5", "t1", "t2"};
        for (int i = 0; i < 6; i++) {
            assertSame(game.getTextureAmp("moregame/" + order[i] + ".png", game.menuAm), drawn.getAllValues().get(2 * i).getTexture());
        }
    }
}
