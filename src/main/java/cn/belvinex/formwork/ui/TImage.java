package cn.belvinex.formwork.ui;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * The Image that HCgame hands out from getTimage, getTimageAmp and getTImageByAtlas.
 */
public class TImage extends Image {

    public TImage(Texture texture) {
        super(texture);
    }

    public TImage(TextureRegion region) {
        super(region);
    }
}
