/*
 * Image actor for a "more games" badge: five menuAm regions under moregame/ loop as an animation
 * drawn above a fixed word image, both following the actor's position, scale and rotation.
 */
package cn.belvinex.formwork.hc;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Array;

public class MoreGameActor extends Image {
    Animation<TextureRegion> animation;

    float stateTime = 0f;
    TextureRegion moregame;

    /**
     * All six paths must already be loaded on menuAm with the current isEncrypTexture setting, or
     * the gets throw.
     */
    public MoreGameActor(HCgame p) {
        TextureRegion tr1, tr2, tr3, tr4, tr5;

        tr1 = p.getTextureRegionAmp("moregame/t1.png", p.menuAm);
        tr2 = p.getTextureRegionAmp("moregame/t2.png", p.menuAm);
        tr3 = p.getTextureRegionAmp("moregame/t3.png", p.menuAm);
        tr4 = p.getTextureRegionAmp("moregame/t4.png", p.menuAm);
        tr5 = p.getTextureRegionAmp("moregame/t5.png", p.menuAm);
        moregame = p.getTextureRegionAmp("moregame/moregames_word.png", p.menuAm);

        Array<TextureRegion> frames = new Array<TextureRegion>();
        frames.addAll(tr2, tr3, tr4, tr5, tr1);
        // One second per frame makes a five-second cycle; at stateTime 2.5 the key frame index is
        // 2, which is t4.
        animation = new Animation<TextureRegion>(1f, frames, Animation.PlayMode.LOOP);
        setSize(144, 220);
    }

    @Override
    public void draw(Batch b, float parentAlpha) {
        super.draw(b, parentAlpha);
        // Time advances only while the actor is drawn.
        stateTime += Gdx.graphics.getDeltaTime();
        TextureRegion frame = animation.getKeyFrame(stateTime, true);
        // The animation sits 60 units above the actor's y and the word 22 units right of its x.
        b.draw(frame, getX(), getY() + 76 - 16, frame.getRegionWidth() / 2, frame.getRegionHeight() / 2, frame.getRegionWidth(), frame.getRegionHeight(),
                getScaleX(), getScaleY(), getRotation());
        b.draw(moregame, getX() + 22, getY(), moregame.getRegionWidth() / 2, moregame.getRegionHeight() / 2, moregame.getRegionWidth(),
                moregame.getRegionHeight(), getScaleX(), getScaleY(), getRotation());
    }
}
