/*
 * Shared fixture for the framework tests: a once-per-JVM headless libGDX with stubbed GL,
 * graphics, audio and input, helpers that start a game and simulate taps, and a TestGame and
 * TestStage that join the framework as a real game does. start runs create and then renders frames
 * until the begin stage reports it is loaded, so tests begin from a fully started game. TestStage
 * counts initAll and draw calls so tests can check when and how often a stage starts.
 */
package cn.belvinex.formwork;

import static org.mockito.Mockito.*;

import cn.belvinex.formwork.hc.HC;
import cn.belvinex.formwork.hc.HCScreen;
import cn.belvinex.formwork.hc.HCStage;
import cn.belvinex.formwork.hc.HCgame;
import cn.belvinex.formwork.hc.StartEvent;
import cn.belvinex.formwork.load.LoadActor;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

import java.nio.IntBuffer;
import java.util.Locale;

import org.junit.BeforeClass;

/**
 * Headless libGDX with a fake GL whose shaders compile and link, a 2048 x 1152 screen, mock audio
 * and input, and a test game that joins the framework as a real game does.
 */
public abstract class GdxTest {

    /**
     * The same dialog image names a real game queues under moregame/ on menuAm.
     */
    public static final String[] MENU = {"secede_bottom.png", "secede_buttom_cancel.png", "secede_buttom_good.png",
            "secede_buttom_secede.png", "secede_white.png", "secede_word_secede.png", "secede_word_more_game.png",
            "t1.png", "t2.png", "t3.png", "t4.png", "t5.png", "moregames_word.png"};
    public static final String CLICK = "sound/effect_dianji.mp3";
    public static final String SONG = "sound/song.mp3";

    @BeforeClass
    public static void startGdx() {
        // Another test class in this JVM may already have built the application, and the spies and
        // mocks must be installed only once.
        if (Gdx.app != null) return;
        HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
        // A negative updatesPerSecond keeps the headless loop from calling render itself, so tests
        // drive every frame by hand.
        config.updatesPerSecond = -1;
        new HeadlessApplication(new ApplicationAdapter() {
        }, config);
        // Every GL call returns 1 for int results and the usual defaults otherwise, so created
        // shaders, buffers and textures get nonzero handles.
        Gdx.gl = Gdx.gl20 = mock(GL20.class, withSettings().stubOnly().defaultAnswer(inv -> {
            Object[] a = inv.getArguments();
            // Status queries take three arguments, the status name second and an IntBuffer third;
            // writing 1 reports that compiling and linking succeeded.
            if (a.length == 3 && a[2] instanceof IntBuffer && (a[1].equals(GL20.GL_COMPILE_STATUS) || a[1].equals(GL20.GL_LINK_STATUS)))
                ((IntBuffer) a[2]).put(0, 1);
            return inv.getMethod().getReturnType() == int.class ? 1 : RETURNS_DEFAULTS.answer(inv);
        }));
        // Spied so tests can verify exit, which does nothing here instead of ending the
        // application.
        Gdx.app = spy(Gdx.app);
        doNothing().when(Gdx.app).exit();
        Gdx.graphics = spy(Gdx.graphics);
        // 2048 x 1152 is twice 1024 x 576 on both axes, which HCgameTest checks as HC.scalex and
        // HC.scaley of 2.
        doReturn(2048).when(Gdx.graphics).getWidth();
        doReturn(1152).when(Gdx.graphics).getHeight();
        // RETURNS_MOCKS makes new sounds and music mock objects, so play and setLooping can be
        // verified.
        Gdx.audio = mock(Audio.class, RETURNS_MOCKS);
        // A plain mock, so setInputProcessor calls can be verified.
        Gdx.input = mock(Input.class);
    }

    /** create(), then render() frames until the begin stage has started. */
    public static TestGame start(boolean encrypted) {
        // A mock StartEvent lets tests verify which phone hooks the game calls.
        TestGame game = new TestGame(mock(StartEvent.class));
        // Set before create, since create already loads and reads assets.
        game.isEncrypTexture = encrypted;
        game.create();
        renderUntilStarted(game);
        return game;
    }

    public static void renderUntilStarted(HCgame game) {
        // At most 5000 frames, so a load that never finishes ends the loop instead of hanging, and
        // the caller's assertions then report it.
        for (int i = 0; i < 5000 && !game.stagebegin.isload; i++) {
            game.render();
            try {
                // The pause gives asynchronous loading time to progress between frames.
                Thread.sleep(1);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** A tap on the actor: touch down and up at a point inside it. */
    public static void click(Actor actor) {
        // (1, 1) in the actor's own space lies just inside its lower-left corner; it is turned
        // into stage coordinates for the events.
        Vector2 p = actor.localToStageCoordinates(new Vector2(1, 1));
        // Down then up at one point is the pair a ClickListener counts as one click.
        for (InputEvent.Type type : new InputEvent.Type[]{InputEvent.Type.touchDown, InputEvent.Type.touchUp}) {
            InputEvent event = new InputEvent();
            event.setType(type);
            // fire hands the event straight to the actor and its ancestors, with no hit test, so
            // the point only matters to listeners that read it.
            event.setStage(actor.getStage());
            event.setStageX(p.x);
            event.setStageY(p.y);
            actor.fire(event);
        }
    }

    /**
     * Same hooks as a real game but with one placeholder image for every loading-screen image, and
     * extra, a second stage the tests can set that setLoadFalseOther and renderOther pass to the
     * framework.
     */
    public static class TestGame extends HCgame {
        public TestStage extra;

        public TestGame(StartEvent se) {
            super(() -> Locale.ENGLISH, se);
        }

        public void setGameLandscapeByHC() {
            HC.setLandscape(true);
        }

        public void loadScreenAssentByLoadAm() {
            loadTextureAmp("defaultRes/nobg.png", loadAm);
            loadMusiAmp(SONG, loadAm);
            loadAm.finishLoading();
        }

        public void initGameByLoadAm() {
            load_bg = getImageAmp("defaultRes/nobg.png", loadAm);
            load_bg_dim = getImageAmp("defaultRes/nobg.png", loadAm);
            // A size unlike the background's, so the centring checks in LoadScreenTest compare
            // actors that differ.
            load_bg_dim.setSize(32, 16);
            load_actor = new LoadActor(this, getTextureRegionAmp("defaultRes/nobg.png", loadAm));
            musicsong = getMusicAmp(SONG, loadAm);
        }

        public void loadMenuHomeByLoadAm() {
            for (String name : MENU) loadTextureAmp("moregame/" + name, menuAm);
            for (int i = 0; i <= 10; i++) loadTextureAmp("moregame/a" + i + ".jpg", menuAm);
            loadSoundAmp(CLICK, menuAm);
        }

        public void initStageBegin() {
            stagebegin = new TestStage(this);
        }

        public void setLoadFalseOther() {
            // extra is null until a test sets it.
            loadfalseJudge(extra);
        }

        public void renderOther() {
            rednerJudge(extra);
        }

        public void quitSubfunction(HCStage s) {
        }
    }

    /**
     * Loads through both the am-based and the plain loaders, and counts starts in inits and frames
     * in draws.
     */
    public static class TestStage extends HCStage {
        public int inits, draws;

        public TestStage(HCgame game) {
            super(game);
        }

        public void load() {
            // The atlas and its page image are both loaded, so tests can check that the two give
            // the same texture.
            game.loadTextureAtlasAmp("atlas/pack.atlas", game.am);
            game.loadTexture("atlas/pack.png");
            game.loadSound(CLICK);
            game.loadMusic(SONG);
        }

        public void instancScreen() {
            s0 = new HCScreen(this) {
                public void showAll() {
                }
            };
        }

        public void initAll() {
            // HCgameTest expects exactly one start per stage.
            inits++;
        }

        @Override
        public void draw() {
            draws++;
            super.draw();
        }
    }
}
