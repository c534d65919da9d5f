/*
 * Builds a loading stage from the actors held on game and, while drawing it, logs game.program on
 * every frame where that value is not zero. show() resets game.program to 0 and creates the batch
 * and the stage that render() and resize() need, so show() must come first.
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

public class LoadSreen3  implements Screen
{
	HCgame game;
	public SpriteBatch batch ;

	public LoadSreen3(HCgame game){
		this.game=game;
	};
	
	@Override
	public void render(float delta)
	{
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT); 
		batch.begin();
		game.stageLoading.act(Gdx.graphics.getDeltaTime());
		game.stageLoading.draw();
		// The log repeats on every frame while the value stays nonzero; with program 5 it reads "5
		// =>program=>3".
		if(game.program!=0){
			LogHelper.log(this.getClass(),game.program+" =>program=>"+(game.program-2));
		}
		batch.end();
	}

	@Override
	public void resize(int width, int height) 
	{
		LogHelper.log(this.getClass(),"resize()");
		game.stageLoading.getViewport().update(width, height, true);
	}

	@Override
	public void show()
	{
		LogHelper.log(this.getClass(),"show()");
		if(batch==null)
			batch= new SpriteBatch();
		ScalingViewport viewport = new ScalingViewport(Scaling.stretch, HC.fixWidth, HC.fixHeight,new OrthographicCamera());
		// With program at 0, render() logs nothing until something sets game.program again.
		game.program=0;
		// The earlier stage in game.stageLoading is disposed before it is replaced.
		if(game.stageLoading!=null)
			game.stageLoading.dispose();
		game.stageLoading = new Stage(viewport);
		Gdx.input.setInputProcessor(game.stageLoading);

		game.stageLoading.addActor(game.load_bg);
		game.stageLoading.addActor(game.load_bg_dim);
		// Added last, so load_actor draws over load_bg and load_bg_dim.
		game.stageLoading.addActor(game.load_actor);
		MyUtil.toCenterOf(game.load_bg,game.load_bg_dim);
		MyUtil.toCenterOf(game.load_bg,game.load_actor);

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
		// Frees only the batch; the shared stage is left for a later show() to dispose.
		if(batch!=null)
			batch.dispose();

	}

};
