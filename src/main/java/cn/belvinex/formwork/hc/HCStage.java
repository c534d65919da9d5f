/*
 * Base stage for each scene, laid out in the design size from HC and stretched to the window. The
 * constructor builds the viewport and batch, then calls the subclass load and instancScreen, which
 * must set s0; init later resets loading on the game, runs initAll and shows s0. The back key
 * opens an overlay dialog with cancel, rate and quit buttons and two scrolling columns of images
 * whose clicks play a sound and pass an identifier to game.se.link.
 */
package cn.belvinex.formwork.hc;

import cn.belvinex.formwork.ui.TImage;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.VerticalGroup;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;

import java.util.ArrayList;

/**
 * libgdx框架中的舞台。
 * 
 * 管理每一个场景的背景、菜单以及特效。
 * 
 *
 */
//舞台
abstract public class HCStage extends Stage {

	/**
	 * Filled by instancScreen; init shows s0, so it must be set before init runs.
	 */
	public Screen s0;
	public Screen s1;

	public boolean isload = false;

	public HCgame game;

	public TImage back;
	public Image bg;
	public Image bg2;
	public Preferences preferences;
	/**
	 * Holds the back-key dialog; it is reused and emptied on each opening.
	 */
	public Group moregameGroup=new Group();

	abstract public void load();

	abstract public void instancScreen();

	abstract public void initAll();
	public HCStage() {
	}
	public HCStage(HCgame g){
		// HC.fixWidth and fixHeight are read here, so setLandscape must be called before a stage
		// is built for the orientation to apply.
		super(new ScalingViewport(Scaling.stretch, HC.fixWidth, HC.fixHeight, new OrthographicCamera()),
				new PolygonSpriteBatch());
		this.game = g;
		// Fits the viewport to the current window and centres the camera before subclasses load
		// anything.
		this.getViewport().update(Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), true);
		// These run inside the superclass constructor, so subclass fields with initializers are
		// not yet assigned when they execute.
		load();
		instancScreen();
	}

	public boolean isIsload() {
		return isload;
	}

	public void setIsload(boolean isload) {
		this.isload = isload;
	}

	public void init() {
		// 初始化全部共通变量
		this.game.setLoadFalse();
		initAll();
		this.game.setScreen(s0);
	}

	@Override
	public boolean keyDown(final int keyCode) {
		Gdx.app.log("whc", "-----------------------------------------------------------");
		// 返回键弹出退出/更多游戏窗口
		if (keyCode == Input.Keys.BACK) {
			moregameInit(true);
			// Returning true marks the key handled, so the stage's own keyDown is skipped for
			// back.
			return true;
		}
		return super.keyDown(keyCode);
	}
	//退出游戏弹框
	public void moregameInit(boolean isshow) {

		// Adding an actor that already has a parent moves it, so repeated calls keep one copy of
		// the group on the stage.
		addActor(moregameGroup);
		// Removes the previous dialog's children so each opening rebuilds it from scratch.
		moregameGroup.clear();

		// Brought to front so the dialog draws over, and is hit before, the scene's other actors.
		moregameGroup.toFront();
		Image im = game.getImageAmp("defaultRes/nobg.png", game.loadAm);
		// Stretched over the whole stage to cover the scene behind the dialog.
		im.setSize(getWidth(),getHeight());
		moregameGroup.addActor(im);
        Image bg=game.getImageAmp("moregame/secede_bottom.png",game.menuAm);
		Image cancel=game.getImageAmp("moregame/secede_buttom_cancel.png",game.menuAm);
		Image good=game.getImageAmp("moregame/secede_buttom_good.png",game.menuAm);
		Image quit_button=game.getImageAmp("moregame/secede_buttom_secede.png",game.menuAm);
        Image moregame_top=game.getImageAmp("moregame/secede_white.png",game.menuAm);
        Image secede_word_secede=game.getImageAmp("moregame/secede_word_secede.png",game.menuAm);
        Image secede_word_more_game=game.getImageAmp("moregame/secede_word_more_game.png",game.menuAm);

        bg.setWidth(900);
		moregameGroup.addActor(bg);
		moregameGroup.addActor(cancel);
		moregameGroup.addActor(good);
		moregameGroup.addActor(quit_button);
        moregame_top.setWidth(800);
        moregameGroup.addActor(moregame_top);
        moregameGroup.addActor(secede_word_secede);
        moregameGroup.addActor(secede_word_more_game);

		// These positions and the centring of bg below assume a 1024-wide, 576-tall stage.
		secede_word_more_game.setPosition(174,448);
		secede_word_secede.setPosition(179,96);
		quit_button.setPosition(376,84);
		good.setPosition(716,84);
		cancel.setPosition(545,84);
		moregame_top.setPosition(111,178);

        // clear drops listeners and actions already on the image, so only the listener added here
        // fires.
        cancel.clear();
        cancel.addListener(new ClickListener(){

            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                game.getSoundAmp("sound/effect_dianji.mp3", game.menuAm).play();
                moregameGroup.remove();
            }

        });

        //评分
        good.clear();
        good.addListener(new ClickListener(){

            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                game.getSoundAmp("sound/effect_dianji.mp3", game.menuAm).play();
                // game.se may be null; each action needing it is then skipped while the click
                // sound still plays.
                if(game.se != null){
                    game.se.rateApp();
                }
            }

        });
        //退出
        quit_button.clear();
        quit_button.addListener(new ClickListener(){

            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                game.getSoundAmp("sound/effect_dianji.mp3", game.menuAm).play();
                Gdx.app.exit();
            }

        });
        //绘制广告图片
        Image a0 = game.getImageAmp("moregame/a0.jpg",game.menuAm);
        Image a1 = game.getImageAmp("moregame/a1.jpg",game.menuAm);
        Image a2 = game.getImageAmp("moregame/a2.jpg",game.menuAm);
        Image a3 = game.getImageAmp("moregame/a3.jpg",game.menuAm);
        Image a4 = game.getImageAmp("moregame/a4.jpg",game.menuAm);
        Image a5 = game.getImageAmp("moregame/a5.jpg",game.menuAm);
        Image a6 = game.getImageAmp("moregame/a6.jpg",game.menuAm);
        Image a7 = game.getImageAmp("moregame/a7.jpg",game.menuAm);
        Image a8 = game.getImageAmp("moregame/a8.jpg",game.menuAm);
        Image a9 = game.getImageAmp("moregame/a9.jpg",game.menuAm);

		Image a10 = game.getImageAmp("moregame/a10.jpg",game.menuAm);
        ArrayList<Image> list0 = new ArrayList<Image>();
        ArrayList<Image> list1 = new ArrayList<Image>();


        list0.add(a0);
        list0.add(a1);
        list0.add(a2);
        list0.add(a3);
        list0.add(a4);
        list0.add(a5);

        list1.add(a6);
        list1.add(a7);
        list1.add(a8);
        list1.add(a9);
		list1.add(a10);

		VerticalGroup vg = new VerticalGroup();
		for(int i=0;i<list0.size();i++){
			vg.addActor(list0.get(i));
			// The name stores the index within this column; the listener reads it back from the
			// event target to pick the case.
			list0.get(i).setName("" + i);
			list0.get(i).clear();
			list0.get(i).addListener(new ClickListener(){

				@Override
				public void clicked(InputEvent event, float x, float y) {
					// The target is the clicked image itself; tapping the third image in the left
					// column yields name 2 and runs case 2.
					int i = Integer.valueOf(event.getTarget().getName());
					game.getSoundAmp("sound/effect_dianji.mp3",game.menuAm).play();
					switch(i){
						case 0:
							if(game.se != null){
								game.se.link("cn.ytsmwhc.bestmother");
							}
							break;
						case 1:
							if(game.se != null){
								game.se.link("cn.belvinex.kids.playschool");
							}
							break;
						case 2:
							if(game.se != null){
								game.se.link("cn.belvinex.kids.dressup");
							}
							break;
						case 3:
							if(game.se != null){
								game.se.link("cn.belvinex.kids.farm");
							}
							break;
						case 4:
							if(game.se != null){

								game.se.link("cn.belvinex.puzzle2");
							}
							break;
						case 5:
							if(game.se != null){
								game.se.link("cn.belvinex.kids.touchdoctor");
							}
					}
				}

			});
		}
		vg.space(15);
		ScrollPane ps = new ScrollPane(vg);
		// Each column scrolls inside a 400x250 area, so images beyond that height are reached by
		// dragging.
		ps.setSize(400, 250);
		moregameGroup.addActor(ps);
		// With moregame_top at (111,178) this puts the left column at x 116 and the right one at x
		// 506.
		ps.setPosition(moregame_top.getX()+5, moregame_top.getY());

		VerticalGroup vg2 = new VerticalGroup();
		for(int i=0;i<list1.size();i++){
			vg2.addActor(list1.get(i));
			// Indices restart at 0 here, so the switch below matches positions in the right column
			// only.
			list1.get(i).setName("" + i);
			list1.get(i).clear();
			list1.get(i).addListener(new ClickListener(){

				@Override
				public void clicked(InputEvent event, float x, float y) {
					int i = Integer.valueOf(event.getTarget().getName());
					game.getSoundAmp("sound/effect_dianji.mp3",game.menuAm).play();
					switch(i){
						case 0:
							if(game.se != null){
								game.se.link("cn.belvinex.kids.music");
							}
							break;
						case 1:
							if(game.se != null){
								game.se.link("cn.belvinex.kids.nail");
							}
							break;
						case 2:
							if(game.se != null){
								game.se.link("cn.belvinex.kids.study.android");
							}
							break;
						case 3:
							if(game.se != null){
								game.se.link("cn.belvinex.kids.dance");
							}
							break;
						case 4:
							if(game.se != null){
								game.se.link("cn.belvinex.kids.math.happy");
							}
							break;
					}
				}

			});
		}
		vg2.space(15);
		ScrollPane ps2 = new ScrollPane(vg2);
		ps2.setSize(400, 250);
		moregameGroup.addActor(ps2);
		ps2.setPosition(moregame_top.getX()+395, moregame_top.getY());

        // Centres bg on the stage: width 900 gives x = 512 - 450 = 62, and y is 288 minus half the
        // image's own height.
        bg.setPosition(512-bg.getWidth()/2,288-bg.getHeight()/2);
    }


}
