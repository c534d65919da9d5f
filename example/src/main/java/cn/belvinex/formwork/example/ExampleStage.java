package cn.belvinex.formwork.example;

import cn.belvinex.formwork.hc.HCStage;
import cn.belvinex.formwork.hc.HCgame;
import cn.belvinex.formwork.hc.MoreGameActor;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * The begin stage: a background and the "more games" icon. A desktop keyboard has no Back key, so a
 * click on the icon opens the dialog too.
 */
public class ExampleStage extends HCStage {

    public ExampleStage(HCgame game) {
        super(game);
    }

    @Override
    public void load() {
        game.loadTextureAmp("bg/stage.png", game.am);
    }

    @Override
    public void instancScreen() {
        s0 = new ExampleScreen(this);
    }

    @Override
    public void initAll() {
        bg = game.getImageAmp("bg/stage.png", game.am);
        addActor(bg);
        MoreGameActor moreGame = new MoreGameActor(game);
        moreGame.setPosition(840, 330);
        moreGame.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                moregameInit(true);
            }
        });
        addActor(moreGame);
    }
}
