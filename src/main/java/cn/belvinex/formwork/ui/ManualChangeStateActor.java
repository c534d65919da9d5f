/*
 * An Image that switches between a pressed and a default drawable according to the public ispress
 * flag. Callers flip the flag with setPress or setDefault, and the matching drawable is applied
 * during draw.
 */
package cn.belvinex.formwork.ui;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class ManualChangeStateActor extends Image {

    public boolean ispress=false;

    TextureRegionDrawable trdPress;
    TextureRegionDrawable trdDefault;

    /**
     * Both states show the given texture.
     */
    public ManualChangeStateActor (Texture texture) {
        super(texture);
        // Image(Texture) installs a TextureRegionDrawable, so the cast holds; both states share
        // one drawable, so pressing changes nothing visible.
        trdPress=trdDefault=(TextureRegionDrawable)getDrawable();
    }

    /**
     * 创建一个新的对象
     * @param texture 初始图片
     * @param texRegion 点击或触摸状态下的图片
     * @param texDefault 默认状态下的图片
     */
    public ManualChangeStateActor(Texture texture,TextureRegion texRegion,TextureRegion texDefault){
        // The given texture is shown only until the first draw replaces it with trdDefault or
        // trdPress.
        super(texture);			//图片
        trdPress=new TextureRegionDrawable( texRegion ) ; 		//点击状态下的图片
        trdDefault=new TextureRegionDrawable( texDefault ) ;		//默认状态下的图片
        this.ispress=false;
    }

    /**
     * 设置该Actor的状态为默认状态
     */
    public void setDefault()
    {
        ispress=false;
    }

    /**
     * 设置该Actor的状态为按下状态
     */
    public void setPress()
    {
        ispress=true;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // The drawable is swapped after drawing, so a state change appears from the next frame
        // onward.
        super.draw(batch, parentAlpha);
        if(!ispress) {
            setDrawable(trdDefault);
        }else{
            setDrawable(trdPress);
        }
    }
}
