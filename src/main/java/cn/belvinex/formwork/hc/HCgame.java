/*
 * Abstract libGDX Game base that owns a shared PolygonSpriteBatch, three AssetManagers (am, loadAm
 * and menuAm) and the game's Preferences, and offers helpers to queue and fetch textures, atlases,
 * sounds and music. create() runs the subclass hooks in a fixed order: landscape setup, then
 * loading-screen assets and game init on loadAm, then the menu and the begin stage. render() pumps
 * all three managers every frame and calls init() on a stage once everything is loaded and that
 * stage is not yet marked loaded. The isEncrypTexture flag picks the loader type for most texture
 * helpers, so each asset must be fetched with the setting it was loaded with.
 */
package cn.belvinex.formwork.hc;

import cn.belvinex.formwork.encry.Texture2;
import cn.belvinex.formwork.encry.TextureAtlas2;
import cn.belvinex.formwork.encry.TextureAtlasLoader2;
import cn.belvinex.formwork.encry.TextureLoader2;
import cn.belvinex.formwork.freefont.FreeListener;
import cn.belvinex.formwork.load.LoadActor;
import cn.belvinex.formwork.screen.LoadSreen2;
import cn.belvinex.formwork.screen.LoadSreen3;
import cn.belvinex.formwork.ui.TImage;
import cn.belvinex.formwork.util.LogHelper;
import cn.belvinex.kids.farm.GameData;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.Texture.TextureWrap;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.I18NBundle;

import java.util.Locale;

public abstract class HCgame extends Game {

    /**
     * Set in create only after the landscape check passes, so getInstance returns null before
     * create runs or when create returns early.
     */
    private static HCgame instance;
    /**
     * Becomes the concrete subclass's simple name in create; null until then.
     */
    public static String TAG;
    public AssetManager am;
    public PolygonSpriteBatch batch;

    public Image load_bg;
    public Image load_bg_dim;
    public LoadActor load_actor;
    public IntoWhichMenu intoWhichMenu;
    public boolean iszh = true;
    /**
     * Sum of the three managers' progress, from 0 to 3; stages start only at exactly 3.
     */
    public float program = 0;
    public HCStage stagebegin;
    public HCStage stagemeunhome;
    public Screen loadscreen;
    public Music musicsong;
    public Stage stageLoading;
    public Preferences bmobsave;
    /**
     * When true, the load and get helpers use Texture2 and TextureAtlas2; when false, libGDX
     * Texture and TextureAtlas. Changing it between queuing and fetching an asset makes the get
     * ask for a type the manager never loaded, and AssetManager throws.
     */
    public boolean isEncrypTexture = true;
    public Preferences preferencesGamedata;
    public GameData gameData;
    public int gotoChaping = 0;
    public int menuguan = 0;
    public AssetManager menuAm;
    public AssetManager loadAm;
    public int whereScreen = 0;
    public float menubgx = 0;
    public float menubgDisablex = 0;
    public String IS_OPEN_AD = "isopenad";
    public FreeListener freeListener;
    public boolean issound, ismusic;
    public Locale locale;
    public I18NBundle bundle;
    public FileHandle baseFileHandle;
    public StartEvent se;
    /**
     * Guards the one-time block in render.
     */
    boolean loadaminit = false;
    /**
     * The stage whose init() was called most recently by render or rednerJudge.
     */
    HCStage curStage;
    private String language;
    public final String OBJECTID = "objectId";
    public final String GAMESCORE = "gamescore";
    public final String PLAYERNAME = "playername";
    public final String ICONID = "iconid";
    public final String UPDATESCORE = "updatescore";
    public final String RANK = "rank";

    public HCgame() {
    }

    public HCgame(FreeListener freeListener) {
        this.freeListener = freeListener;
    }

    public HCgame(FreeListener freeListener, StartEvent se) {
        this.freeListener = freeListener;
        this.se = se;
    }

    public HCgame(StartEvent se) {
        this.se = se;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getLanguage() {
        return language;
    }

    /**
     * Unchecked cast: the caller picks T, and a T that is not the actual subclass fails with
     * ClassCastException where the result is assigned.
     */
    public static <T extends HCgame> T getInstance() {
        return (T) instance;
    }

    private void initHC() {
        HC.game = instance;
    }

    @Override
    public void create() {
        // The subclass must set HC's landscape here; if it stays null, create logs and returns at
        // once, leaving batch, the managers and instance null.
        setGameLandscapeByHC();
        if (HC.getLandscape() == null) {
            LogHelper.log(getClass(), "请在setGameLandscapeByHC 中初始化HC.SetLandscape  true 就是横向，false 就是纵向");
            return;
        }
        HC.realHeight = Gdx.graphics.getHeight();
        HC.realWidth = Gdx.graphics.getWidth();
        // Scale factors map the fixed design size to the real screen, e.g. a 1920-pixel-wide
        // screen with a fixWidth of 960 gives scalex 2.
        HC.scaley = HC.realHeight / HC.fixHeight;
        HC.scalex = HC.realWidth / HC.fixWidth;
        intoWhichMenu = IntoWhichMenu.NONE;
        instance = this;
        TAG = this.getClass().getSimpleName();
        bmobsave = Gdx.app.getPreferences("bmobsave");
        preferencesGamedata = Gdx.app.getPreferences("farmgame");
        gameData = new GameData();
        LogHelper.log(this.getClass(), "Tag=>" + TAG);

        batch = new PolygonSpriteBatch();
        am = new AssetManager();
        loadAm = new AssetManager();
        // Each manager gets its own loader instances; loadAm gets only the Texture2 loader, so an
        // encrypted atlas has no loader on it.
        loadAm.setLoader(Texture2.class, new TextureLoader2(new InternalFileHandleResolver()));
        am.setLoader(Texture2.class, new TextureLoader2(new InternalFileHandleResolver()));
        am.setLoader(TextureAtlas2.class, new TextureAtlasLoader2(new InternalFileHandleResolver()));
        menuAm = new AssetManager();
        menuAm.setLoader(Texture2.class, new TextureLoader2(new InternalFileHandleResolver()));
        menuAm.setLoader(TextureAtlas2.class, new TextureAtlasLoader2(new InternalFileHandleResolver()));
        loadScreenAssentByLoadAm();
        // initGameByLoadAm must leave musicsong non-null, because it is played and set to loop
        // straight after.
        initGameByLoadAm();
        musicsong.play();
        musicsong.setLooping(true);
        loadscreen = new LoadSreen3(this);
        // LoadSreen3 is the first screen; the LoadSreen2 built later in render is only stored in
        // loadscreen, not passed to setScreen.
        setScreen(loadscreen);
        // HC.game is assigned only after the loading screen has been constructed and set.
        initHC();
        load();
        baseFileHandle = Gdx.files.internal("values/strings");
        locale = freeListener.getLocale();
        // I18NBundle picks the strings file under values/ that matches the listener's locale, so
        // create needs a non-null freeListener, which the no-argument and StartEvent-only
        // constructors do not supply.
        bundle = I18NBundle.createBundle(baseFileHandle, locale);
        LogHelper.error(HCgame.class, "app_name=>" + bundle.get("app_name") + "locale getLanguage=>" + locale.getLanguage());
    }

    private void load() {
        loadMenuHomeByLoadAm();
        initStageBegin();
    }

    @Override
    public void render() {
        // The current screen renders before batch.begin, so only renderOther draws inside this
        // batch pass.
        super.render();
        batch.begin();
        if (am != null) {
            // update loads a slice of the queued assets per call; queued assets only finish
            // loading because this runs every frame.
            am.update();
        }
        menuAm.update();
        loadAm.update();
        // loadaminit makes this block run once, on the first frame where loadAm reports
        // completion.
        if (loadAm.getProgress() >= 1 && !loadaminit) {
            loadaminit = true;
            // initGameByLoadAm therefore runs twice in all, once from create and once here after
            // loadAm has finished, so it must cope with a second call.
            initGameByLoadAm();
            musicsong.play();
            musicsong.setLooping(true);
            loadscreen = new LoadSreen2(this);
        }
        // each of the three managers reports 1 when fully loaded
        program = am.getProgress() + loadAm.getProgress() + menuAm.getProgress();
        // Exact float comparison: with am at 1, loadAm at 1 and menuAm at 0.5 the sum is 2.5 and
        // nothing starts. If both stages qualify in the same frame, both are initialised and
        // curStage ends as stagemeunhome.
        if (stagebegin != null && program == 3f && !stagebegin.isload) {
            curStage = stagebegin;
            stagebegin.init();
        }
        if (stagemeunhome != null && program == 3f && !stagemeunhome.isload) {
            curStage = stagemeunhome;
            stagemeunhome.init();
        }
        // renderOther runs between batch.begin and batch.end, so subclasses draw with the batch
        // already begun and must not begin it again.
        renderOther();
        // The back key is only logged; nothing else here reacts to it.
        if (Gdx.input.isKeyPressed(Input.Keys.BACK)) {
            LogHelper.log(this.getClass(), "back key");
        }
        batch.end();
    }

    /**
     * Sets isload to true on both stages, which stops render from calling their init;
     * setLoadFalseOther does the same for the subclass's own stages.
     */
    public void setLoadFalse() {
        if (stagebegin != null)
            stagebegin.setIsload(true);
        if (stagemeunhome != null)
            stagemeunhome.setIsload(true);
        setLoadFalseOther();
    }

    @Override
    public void dispose() {
        // Disposing the managers also disposes every asset they hold, so textures fetched from
        // them are unusable afterwards.
        System.out.println(" baseGame dispose");
        if (batch != null) {
            batch.dispose();
        }
        if (am != null) {
            am.dispose();
        }
        if (loadAm != null) {
            loadAm.dispose();
        }
        if (menuAm != null) {
            menuAm.dispose();
        }
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void resize(int width, int height) {
        super.resize(width, height);
    }

    /**
     * Marks one stage as loaded so rednerJudge stops initialising it; a null stage is ignored.
     */
    public void loadfalseJudge(HCStage p) {
        if (p != null) {
            p.setIsload(true);
        }
    }

    /**
     * Applies the same test render uses for its two built-in stages to any stage; it only acts if
     * called each frame until all three managers report completion.
     */
    public void rednerJudge(HCStage p) {
        if (p != null && program == 3f && !p.isload) {
            LogHelper.log(getClass(), "p=>" + p.getClass() + " rednerJudge() ");
            curStage = p;
            p.init();
        }
    }

    /**
     * Queues on am only; the asset is ready only after enough render frames have called update.
     */
    public void loadTexture(String path) {

        if (isEncrypTexture) {
            am.load(path, Texture2.class);
        } else {
            am.load(path, Texture.class);
        }
    }

    /**
     * With isEncrypTexture set, amp needs a TextureAtlas2 loader, which am and menuAm have and
     * loadAm lacks.
     */
    public void loadTextureAtlasAmp(String path, AssetManager amp) {

        if (isEncrypTexture) {
            amp.load(path, TextureAtlas2.class);
        } else {
            amp.load(path, TextureAtlas.class);
        }
    }

    public abstract void initStageBegin();

    public abstract void loadMenuHomeByLoadAm();

    public abstract void loadScreenAssentByLoadAm();

    public abstract void initGameByLoadAm();

    public abstract void setLoadFalseOther();

    public abstract void renderOther();

    public abstract void setGameLandscapeByHC();

    /**
     * Always the plain Texture type, whatever isEncrypTexture says; fetch it with getTextureAmpNo.
     */
    public void loadTextureAmpNo(String path, AssetManager amp) {
        amp.load(path, Texture.class);
    }


    /**
     * Linear filtering is set on the managed texture itself, so every user of that path sees the
     * change.
     */
    public Texture getTextureAmpNo(String path, AssetManager amp) {
        Texture load = amp.get(path, Texture.class);
        load.setFilter(TextureFilter.Linear, TextureFilter.Linear);
        return load;
    }

    public void loadTextureAmp(String path, AssetManager amp) {

        if (isEncrypTexture) {
            amp.load(path, Texture2.class);
        } else {
            amp.load(path, Texture.class);
        }
    }

    /**
     * Throws if the path was not loaded on am with the matching type. The texture stays owned by
     * am, so it should be released through the manager.
     */
    public Texture getTexture(String path) {
        if (isEncrypTexture) {
            Texture2 load = am.get(path, Texture2.class);
            load.setFilter(TextureFilter.Linear, TextureFilter.Linear);
            return load;
        } else {
            Texture load = am.get(path, Texture.class);
            load.setFilter(TextureFilter.Linear, TextureFilter.Linear);
            return load;
        }
    }

    /**
     * Unlike getTexture, this leaves the texture's filter and wrap unchanged.
     */
    public Texture getTextureAmp(String path, AssetManager amp) {
        if (isEncrypTexture) {
            return amp.get(path, Texture2.class);
        } else {
            return amp.get(path, Texture.class);
        }
    }

    /**
     * Linear filtering and clamped edges are set on the shared texture, and the centred origin
     * makes scaling and rotation pivot on the middle of the image.
     */
    public Image getImage(String path) {
        Texture texture;
        if (isEncrypTexture) {
            texture = am.get(path, Texture2.class);
        } else {
            texture = am.get(path, Texture.class);
        }
        texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
        texture.setWrap(TextureWrap.ClampToEdge, TextureWrap.ClampToEdge);
        Image image = new Image(texture);
        image.setOrigin(Align.center);
        return image;
    }

    /**
     * The region is used as it is; no filter or wrap is changed.
     */
    public Image getImage(TextureRegion tr) {
        Image image = new Image(tr);
        image.setOrigin(Align.center);
        return image;
    }

    public Image getImageAmp(String path, AssetManager amp) {
        Texture texture;
        if (isEncrypTexture) {
            texture = amp.get(path, Texture2.class);
        } else {
            texture = amp.get(path, Texture.class);
        }

        texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
        texture.setWrap(TextureWrap.ClampToEdge, TextureWrap.ClampToEdge);
        Image image = new Image(texture);
        image.setOrigin(Align.center);
        return image;
    }

    public TImage getTimage(String path) {
        Texture texture;
        if (isEncrypTexture) {
            texture = am.get(path, Texture2.class);
        } else {
            texture = am.get(path, Texture.class);
        }
        texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
        texture.setWrap(TextureWrap.ClampToEdge, TextureWrap.ClampToEdge);
        TImage image = new TImage(texture);
        image.setOrigin(Align.center);
        return image;
    }

    public TImage getTimageAmp(String path, AssetManager amp) {
        Texture texture;
        if (isEncrypTexture) {
            texture = amp.get(path, Texture2.class);
        } else {
            texture = amp.get(path, Texture.class);
        }
        texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
        texture.setWrap(TextureWrap.ClampToEdge, TextureWrap.ClampToEdge);
        TImage image = new TImage(texture);
        image.setOrigin(Align.center);
        return image;
    }

    /**
     * The sound and music helpers use am unless given a manager, and never depend on
     * isEncrypTexture.
     */
    public void loadSound(String path) {
        am.load(path, Sound.class);
    }

    public void loadMusic(String path) {
        am.load(path, Music.class);
    }

    public void loadMusiAmp(String path, AssetManager amp) {
        amp.load(path, Music.class);
    }

    public Sound getSound(String path) {
        return am.get(path, Sound.class);
    }

    public Music getMusic(String path) {
        return am.get(path, Music.class);
    }

    public Music getMusicAmp(String path, AssetManager amp) {
        return amp.get(path, Music.class);
    }

    public void loadSoundAmp(String path, AssetManager amp) {
        amp.load(path, Sound.class);
    }

    public Sound getSoundAmp(String path, AssetManager amp) {
        return amp.get(path, Sound.class);
    }

    public enum IntoWhichMenu {
        NONE, GAME, STUDY
    }

    /**
     * Example: from (0,0) to (0,1), atan2(0,1) is 0, giving 180; to (1,0), atan2(-1,0) is -90,
     * giving 90; to (0,-1) gives 360. Results fall between 0 and 360.
     */
    public float getAngle(float startx, float starty, float endx, float endy) {
        return (float) (Math.atan2(startx - endx, endy - starty) * 180 / Math.PI) + 180;
    }


    /**
     * Euclidean distance, e.g. (0,0) to (3,4) gives 5.
     */
    public float getDistance(float x1, float y1, float x2, float y2) {
        return (float) Math.sqrt((x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2));
    }


    /**
     * Returns a region covering the whole texture, after setting Linear filtering and clamped
     * edges on it.
     */
    public TextureRegion getTextureRegion(String path) {
        Texture texture;
        if (isEncrypTexture) {
            texture = am.get(path, Texture2.class);
        } else {
            texture = am.get(path, Texture.class);
        }
        texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
        texture.setWrap(TextureWrap.ClampToEdge, TextureWrap.ClampToEdge);
        return new TextureRegion(texture);
    }

    public TextureRegion getTextureRegionAmp(String path, AssetManager amp) {
        Texture texture;
        if (isEncrypTexture) {
            texture = amp.get(path, Texture2.class);
        } else {
            texture = amp.get(path, Texture.class);
        }
        texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
        texture.setWrap(TextureWrap.ClampToEdge, TextureWrap.ClampToEdge);
        return new TextureRegion(texture);
    }


    /**
     * The path names a region inside the atlas, not a file: getX3 turns it into a name and index
     * for findRegion.
     */
    public TImage getTImageByAtlas(String path, String atlas, AssetManager amp) {
        TImage image;
        if (isEncrypTexture) {
            TextureAtlas2 textureAtlas = amp.get(atlas, TextureAtlas2.class);
            AB pi = getX3(path);
            TextureAtlas2.AtlasRegion region = textureAtlas.findRegion(pi.path, pi.index);
            image = new TImage(region);
        } else {

            TextureAtlas textureAtlas = amp.get(atlas, TextureAtlas.class);
            AB pi = getX3(path);
            TextureAtlas.AtlasRegion region = textureAtlas.findRegion(pi.path, pi.index);
            image = new TImage(region);
        }
        image.setOrigin(Align.center);

        return image;
    }

    public Image getImageByAtlas(String path, String atlas, AssetManager amp) {
        Image image;
        if (isEncrypTexture) {
            TextureAtlas2 textureAtlas = amp.get(atlas, TextureAtlas2.class);
            AB pi = getX3(path);
            TextureAtlas2.AtlasRegion region = textureAtlas.findRegion(pi.path, pi.index);
            image = new Image(region);
        } else {

            TextureAtlas textureAtlas = amp.get(atlas, TextureAtlas.class);
            AB pi = getX3(path);
            TextureRegion region = textureAtlas.findRegion(pi.path, pi.index);
            // If no region matches, findRegion on a plain atlas returns null and this call on
            // region throws NullPointerException.
            LogHelper.log("------" + region.getRegionX() + "y-=" + region.getRegionY());
            image = new Image(region);
        }
        image.setOrigin(Align.center);

        return image;
    }


    public TextureRegion getTextureRegionByAtlas(String path, String atlas, AssetManager amp) {

        if (isEncrypTexture) {
            TextureAtlas2 textureAtlas = amp.get(atlas, TextureAtlas2.class);
            AB pi = getX3(path);
            return textureAtlas.findRegion(pi.path, pi.index);
        } else {

            TextureAtlas textureAtlas = amp.get(atlas, TextureAtlas.class);
            AB pi = getX3(path);
            return textureAtlas.findRegion(pi.path, pi.index);
        }
    }

    /**
     * Splits the name between the first '/' and the first '.' into a region name and
     * the index given by a trailing "_N" or "_NN"; without such a suffix the index is -1.
     */
    public AB getX3(String path) {
        // Without a '/', indexOf gives -1 and the name starts at index 0; without a '.', it runs
        // to the end of the path.
        int slash = path.indexOf("/");
        int dot = path.indexOf(".");
        if (dot == -1) {
            dot = path.length();
        }
        String name = path.substring(slash + 1, dot);
        LogHelper.log(" name=>" + name);
        // Trace "atlas/tree_03.png": name is "tree_03", third is "_", digits "03" give index 3 and
        // name "tree". For "ui/btn_5.png": name "btn_5", second is "_", giving "btn" and 5. A name
        // shorter than three characters makes substring throw StringIndexOutOfBoundsException.
        String third = name.substring(name.length() - 3, name.length() - 2);
        String second = name.substring(name.length() - 2, name.length() - 1);
        String regionName = name;
        int regionIndex = -1;
        // The two-digit suffix is tried first; if it fails to parse, e.g. "_0a", the whole name is
        // kept with -1 and the one-digit case is not tried.
        if ("_".equals(third)) {
            String digits = name.substring(name.length() - 2, name.length());
            try {
                regionIndex = Integer.valueOf(digits);
                regionName = name.substring(0, name.length() - 3);

            } catch (Exception e) {
                // not a numeric suffix: keep the whole name
            }
        } else if ("_".equals(second)) {
            String digits = name.substring(name.length() - 1, name.length());
            try {
                regionIndex = Integer.valueOf(digits);
                regionName = name.substring(0, name.length() - 2);

            } catch (Exception e) {
                // not a numeric suffix: keep the whole name
            }
        }
        LogHelper.log(HCgame.class, " regionName=>" + regionName + " regionIndex=>" + regionIndex);
        return new AB(regionName, regionIndex);
    }

    public abstract void quitSubfunction(HCStage s);

    /**
     * Region name, held in path, and index produced by getX3; as a non-static inner class each
     * instance keeps a reference to the HCgame that made it.
     */
    public class AB {
        String path;
        int index;

        public AB(String path, int index) {
            this.path = path;
            this.index = index;
        }
    }

}
