package cn.belvinex.formwork.load;

import cn.belvinex.formwork.hc.HCgame;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * The loading bar of the loading screens. It shows its region over the share game.program / 3 of
 * its width, so the bar fills as the three AssetManagers load.
 */
public class LoadActor extends Actor {
    HCgame game;
    TextureRegion region;
    TextureRegion part = new TextureRegion();

    public LoadActor(HCgame game, TextureRegion region) {
        this.game = game;
        this.region = region;
        setSize(region.getRegionWidth(), region.getRegionHeight());
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        float share = game.program / 3;
        part.setRegion(region, 0, 0, (int) (region.getRegionWidth() * share), region.getRegionHeight());
        batch.setColor(getColor());
        batch.draw(part, getX(), getY(), getWidth() * share, getHeight());
    }
}
