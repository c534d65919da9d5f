/*
 * Checks the three loading screens and the loading bar on a created TestGame. Each screen's show
 * must put the background, dim and bar on stageLoading in that order and centre the dim and bar on
 * the background, and only LoadSreen leaves program as it was. The bar test checks that the drawn
 * width and the cut region both follow program / 3.
 */
package cn.belvinex.formwork.screen;

import static org.junit.Assert.*;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.*;

import cn.belvinex.formwork.GdxTest;
import cn.belvinex.formwork.load.LoadActor;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

import org.junit.Test;
import org.mockito.ArgumentCaptor;

public class LoadScreenTest extends GdxTest {

    static void assertCentred(Actor on, Actor a) {
        // Compares centres, not corners, so actors of different sizes pass when they share a
        // midpoint.
        assertEquals(on.getX() + on.getWidth() / 2, a.getX() + a.getWidth() / 2, 1e-4);
        assertEquals(on.getY() + on.getHeight() / 2, a.getY() + a.getHeight() / 2, 1e-4);
    }

    @Test
    public void eachLoadingScreenShowsBackgroundDimAndLoadActor() {
        TestGame game = new TestGame(null);
        game.create();
        // Moved off the origin so the centring must follow the background's position.
        game.load_bg.setPosition(100, 50);
        Screen[] screens = {new LoadSreen(game, game.load_actor, game.load_bg, game.load_bg_dim), new LoadSreen2(game), new LoadSreen3(game)};
        for (Screen screen : screens) {
            // Set to 2 before each show to see which screens reset it; LoadSreen2 and LoadSreen3
            // set it to 0.
            game.program = 2;
            screen.show();
            assertArrayEquals(new Actor[]{game.load_bg, game.load_bg_dim, game.load_actor}, game.stageLoading.getActors().toArray());
            assertCentred(game.load_bg, game.load_bg_dim);
            assertCentred(game.load_bg, game.load_actor);
            assertEquals(screen instanceof LoadSreen ? 2 : 0, game.program, 0);
            // One frame per screen, which must run without an exception.
            screen.render(0.016f);
        }
    }

    @Test
    public void loadActorFillsWithProgram() {
        TestGame game = new TestGame(null);
        game.create();
        LoadActor bar = game.load_actor;
        bar.setPosition(7, 9);
        Batch batch = mock(Batch.class);
        ArgumentCaptor<TextureRegion> part = ArgumentCaptor.forClass(TextureRegion.class);
        // 0, 1.5 and 3 give an empty, half and full bar.
        for (float program : new float[]{0, 1.5f, 3}) {
            game.program = program;
            bar.draw(batch, 1);
            // With program 1.5 the width is half the actor's, and the region is cut to that width
            // truncated to an int.
            float width = bar.getWidth() * program / 3;
            verify(batch).draw(part.capture(), eq(7f), eq(9f), eq(width), eq(bar.getHeight()));
            assertEquals((int) width, part.getValue().getRegionWidth());
        }
    }
}
