/*
 * Wires the example into the HCgame framework by overriding its hooks: the landscape setting, the
 * loading-screen assets read from loadAm, the dialog images and click sound queued on menuAm, and
 * ExampleStage as the begin stage. loadScreenAssentByLoadAm blocks on finishLoading, so the
 * getters in initGameByLoadAm find those assets already loaded when they run after it. The
 * per-frame, extra-stage and quit hooks are left empty.
 */
package cn.belvinex.formwork.example;

import cn.belvinex.formwork.freefont.FreeListener;
import cn.belvinex.formwork.hc.HC;
import cn.belvinex.formwork.hc.HCStage;
import cn.belvinex.formwork.hc.HCgame;
import cn.belvinex.formwork.hc.StartEvent;
import cn.belvinex.formwork.load.LoadActor;

/**
 * The shortest game: a loading screen, one stage with the "more games" icon, and the framework's
 * exit / more-games dialog.
 */
public class ExampleGame extends HCgame {

    /**
     * File names under moregame/ for the exit and more-games dialog, the same list GdxTest.MENU
     * queues.
     */
    static final String[] MOREGAME = {"secede_bottom.png", "secede_buttom_cancel.png", "secede_buttom_good.png",
            "secede_buttom_secede.png", "secede_white.png", "secede_word_secede.png", "secede_word_more_game.png",
            "t1.png", "t2.png", "t3.png", "t4.png", "t5.png", "moregames_word.png"};

    public ExampleGame(FreeListener freeListener, StartEvent se) {
        super(freeListener, se);
    }

    @Override
    public void setGameLandscapeByHC() {
        HC.setLandscape(true);
    }

    @Override
    public void loadScreenAssentByLoadAm() {
        loadTextureAmp("load/bg.png", loadAm);
        loadTextureAmp("load/dim.png", loadAm);
        loadTextureAmp("load/bar.png", loadAm);
        loadTextureAmp("defaultRes/nobg.png", loadAm);
        loadMusiAmp("music/song.mp3", loadAm);
        // Blocks until every asset queued on loadAm is loaded, so the getImageAmp and getMusicAmp
        // calls that follow can read them at once.
        loadAm.finishLoading();
    }

    @Override
    public void initGameByLoadAm() {
        load_bg = getImageAmp("load/bg.png", loadAm);
        load_bg_dim = getImageAmp("load/dim.png", loadAm);
        load_actor = new LoadActor(this, getTextureRegionAmp("load/bar.png", loadAm));
        musicsong = getMusicAmp("music/song.mp3", loadAm);
    }

    @Override
    public void loadMenuHomeByLoadAm() {
        for (String name : MOREGAME) {
            loadTextureAmp("moregame/" + name, menuAm);
        }
        // The bound is inclusive, so eleven images are queued, a0.jpg through a10.jpg.
        for (int i = 0; i <= 10; i++) {
            loadTextureAmp("moregame/a" + i + ".jpg", menuAm);
        }
        loadSoundAmp("sound/effect_dianji.mp3", menuAm);
    }

    @Override
    public void initStageBegin() {
        stagebegin = new ExampleStage(this);
    }

    @Override
    public void setLoadFalseOther() {
    }

    @Override
    public void renderOther() {
    }

    @Override
    public void quitSubfunction(HCStage s) {
    }
}
