/*
 * Shows a loading display built from actors held in fields of game, on a new stage stored in
 * game.stageLoading. show() creates the batch and the stage that render() and resize() rely on,
 * and resets game.program to 0 each time it runs.
 */
package cn.belvinex.formwork.screen;

import cn.belvinex.formwork.hc.HC;
import cn.belvinex.formwork.hc.HCgame;
import cn.belvinex.formwork.util.LogHelper;
import cn.belvinex.formwork.util.MyUtil;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;

public class LoadSreen2  implements Screen

{

	HCgame game;
	public SpriteBatch batch ;
	
	public LoadSreen2(HCgame game){
		this.game=game;
	};
	
	@Override
	public void render(float delta) {
		 Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT); 
		 // batch is created only in show(), so render() before show() fails here with a
		 // NullPointerException.
		 batch.begin();
		 game.stageLoading.act(Gdx.graphics.getDeltaTime());
		 game.stageLoading.draw();
		 batch.end();

	}

	@Override
	public void resize(int width, int height) 
	{
		LogHelper.log(this.getClass(), "resize()");
		// Passing true recenters the camera on the fixed world after the stretch.
		game.stageLoading.getViewport().update(width, height, true);
	}

	@Override
	public void show()
	{
		LogHelper.log(this.getClass(), "show()");

		if(batch==null)
			batch= new SpriteBatch();
		ScalingViewport viewport = new ScalingViewport(Scaling.stretch, HC.fixWidth, HC.fixHeight,new OrthographicCamera());
		game.program=0;
		// Any stage left in game.stageLoading by an earlier show() is disposed before it is
		// replaced.
		if(game.stageLoading!=null)
			game.stageLoading.dispose();
		game.stageLoading = new Stage(viewport);
		Gdx.input.setInputProcessor(game.stageLoading);

		game.stageLoading.addActor(game.load_bg);
		game.stageLoading.addActor(game.load_bg_dim);
		MyUtil.toCenterOf(game.load_bg,game.load_actor);
		MyUtil.toCenterOf(game.load_bg,game.load_bg_dim);
		// Added last, so load_actor draws on top of both backgrounds.
		game.stageLoading.addActor(game.load_actor);

	}

	@Override
	public void hide() 
	{
LogHelper.log(this.getClass(),"hide()");
	}

	@Override
	public void pause() 
	{
LogHelper.log(this.getClass(),"pause");

	}

	@Override
	public void resume()
	{
		System.out.println("resume");

	}

	@Override
	public void dispose() 
	{
LogHelper.log(this.getClass(),"dispose()");
		// Frees only the batch; the stage stays in game.stageLoading until a later show() disposes
		// it.
		if(batch!=null)
			batch.dispose();

	}

};
