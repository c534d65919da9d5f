/*
 * Checks HCgame start-up and helpers against the GdxTest fixture: the loading screen, bundle and
 * music right after create, the switch to the begin stage once program reaches 3, asset getters in
 * both texture modes, the split of atlas names into name and index, and the angle and distance
 * math. Each test builds its own TestGame, while HC settings are static and shared between tests.
 */
package cn.belvinex.formwork.hc;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import cn.belvinex.formwork.GdxTest;
import cn.belvinex.formwork.encry.Texture2;
import cn.belvinex.formwork.screen.LoadSreen3;
import cn.belvinex.formwork.ui.TImage;
import cn.belvinex.formwork.util.MyUtil;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import java.util.Locale;

import org.junit.Test;

public class HCgameTest extends GdxTest {

    @Test
    public void startShowsLoadingThenBeginStageOnceAllThreeManagersAreDone() {
        // Built with no StartEvent; start-up is expected to work without one.
        TestGame game = new TestGame(null);
        game.create();
        assertTrue(game.getScreen() instanceof LoadSreen3);
        assertEquals(Locale.ENGLISH, game.locale);
        // The values/strings bundle is read in the ENGLISH locale TestGame supplies.
        assertEquals("formwork", game.bundle.get("app_name"));
        verify(game.musicsong, atLeastOnce()).play();
        verify(game.musicsong, atLeastOnce()).setLooping(true);
        // 2048 / 1024 and 1152 / 576: the fixture's screen over the landscape world size.
        assertEquals(2f, HC.scalex, 0);
        assertEquals(2f, HC.scaley, 0);

        TestStage begin = (TestStage) game.stagebegin;
        game.extra = new TestStage(game);
        renderUntilStarted(game);
        // 3 means all three AssetManagers are done, the full width LoadActor draws as program / 3.
        assertEquals(3f, game.program, 0);
        game.render();
        game.render();
        // Two more frames, and the begin stage has run initAll exactly once and become the screen.
        assertEquals(1, begin.inits);
        assertSame(begin.s0, game.getScreen());
        assertTrue(begin.draws > 0);
        verify(Gdx.input, atLeastOnce()).setInputProcessor(begin);

        // setLoadFalseOther marked the extra stage loaded too; once the game clears it, it starts.
        assertEquals(0, game.extra.inits);
        game.extra.setIsload(false);
        game.render();
        // One frame is enough: initAll runs once and the screen becomes the extra stage's s0.
        assertEquals(1, game.extra.inits);
        assertSame(game.extra.s0, game.getScreen());
    }

    @Test
    public void landscapeSetsTheFixedWorldSize() {
        // Portrait swaps the sides to 576 wide and 1024 high.
        HC.setLandscape(false);
        assertEquals(576, HC.fixWidth, 0);
        assertEquals(1024, HC.fixHeight, 0);
        // Landscape is set last, leaving the static HC state as the other tests expect.
        HC.setLandscape(true);
        assertEquals(1024, HC.fixWidth, 0);
        assertEquals(576, HC.fixHeight, 0);
    }

    @Test
    public void assetsInBothTextureModes() {
        // The same checks for Texture2 and for plain Texture; each round starts a new game.
        for (boolean encrypted : new boolean[]{true, false}) {
            TestGame game = start(encrypted);
            Texture texture = game.getTexture("atlas/pack.png");
            assertEquals(encrypted, texture instanceof Texture2);
            // The image and region getters share the one loaded texture rather than loading it
            // again.
            assertSame(texture, ((TextureRegionDrawable) game.getImageAmp("atlas/pack.png", game.am).getDrawable()).getRegion().getTexture());
            assertSame(texture, game.getTextureRegionAmp("atlas/pack.png", game.am).getTexture());
            // dir/name_12.png is looked up in the atlas as region name with index 12, the split
            // getX3 makes.
            TImage image = game.getTImageByAtlas("dir/name_12.png", "atlas/pack.atlas", game.am);
            TextureAtlas.AtlasRegion region = (TextureAtlas.AtlasRegion) ((TextureRegionDrawable) image.getDrawable()).getRegion();
            assertEquals("name", region.name);
            assertEquals(12, region.index);
            assertSame(texture, region.getTexture());
            assertSame(game.am.get(CLICK), game.getSound(CLICK));
            assertNotNull(game.getMusic(SONG));

            // A texture nothing queued is loaded on demand and then stays loaded in am.
            Texture later = new MyUtil().getTexture("moregame/t3.png", game);
            assertEquals(encrypted, later instanceof Texture2);
            assertTrue(game.am.isLoaded("moregame/t3.png"));
        }
    }

    @Test
    public void getX3SplitsNameAndIndex() {
        HCgame game = new TestGame(null);
        // A trailing _number becomes the index; with none, or a non-numeric suffix like _ab, the
        // whole base name stays and the index is -1. Folder and extension are dropped in each
        // case.
        String[][] cases = {{"dir/name_12.png", "name", "12"}, {"dir/name_3.png", "name", "3"},
                {"dir/name.png", "name", "-1"}, {"dir/name_ab.png", "name_ab", "-1"}};
        for (String[] c : cases) {
            HCgame.AB ab = game.getX3(c[0]);
            assertEquals(c[1], ab.path);
            assertEquals(Integer.parseInt(c[2]), ab.index);
        }
    }

    @Test
    public void angleAndDistance() {
        HCgame game = new TestGame(null);
        // Angles are measured from straight down toward the right: right is 90, up 180, left 270,
        // and down gives 360 rather than 0.
        assertEquals(180, game.getAngle(0, 0, 0, 1), 1e-4);
        assertEquals(90, game.getAngle(0, 0, 1, 0), 1e-4);
        assertEquals(360, game.getAngle(0, 0, 0, -1), 1e-4);
        assertEquals(270, game.getAngle(0, 0, -1, 0), 1e-4);
        // The 3-4-5 right triangle.
        assertEquals(5, game.getDistance(0, 0, 3, 4), 1e-6);
    }
}
