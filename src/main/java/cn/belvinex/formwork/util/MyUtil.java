/*
 * Static helpers for a libGDX game: random numbers, colors and list shuffles, logging tagged by
 * class name, scene2d scale actions and actor placement, polygon collision tests, and parsing or
 * printing of brace-wrapped vectors and int arrays. Every member except getTexture is static and
 * keeps no state. getTexture reads the game's asset manager and encryption flag to load a texture
 * on demand. Textures from setFilter and getTexture get linear filtering for both minification and
 * magnification.
 */
package cn.belvinex.formwork.util;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.forever;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.run;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import cn.belvinex.formwork.encry.Texture2;
import cn.belvinex.formwork.hc.HCgame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.math.Circle;
import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.GdxRuntimeException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class MyUtil {

	/**
	 * Sets linear min and mag filtering and returns the same texture, so the call can wrap a
	 * constructor.
	 */
	public static  Texture setFilter(Texture t) {
		t.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		return t;
	}

	/**
	 * Same as above for Texture2; the Texture return type shows Texture2 is a Texture subclass.
	 */
	public static  Texture setFilter(Texture2 t) {
		t.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		return t;
	}

	/**
	 * Picks from [a, b) and truncates toward zero, so RandomInt(0, 3) gives 0, 1 or 2 and never 3.
	 */
	public static int RandomInt(int a, int b) {
		return (int) (a + (b - a) * Math.random());
	}

	public static float RandomFloat(float a, float b) {
		return (float) (a + (b - a) * Math.random());
	}

	/**
	 * Each RGB channel is drawn separately from [a, b); alpha stays 1.
	 */
	public static Color RandomColor(float a, float b) {
		return new Color(MyUtil.RandomFloat(a, b), MyUtil.RandomFloat(a, b),
				MyUtil.RandomFloat(a, b), 1);
	}

	public static Color RandomAlphaColor(float a, float b) {
		return new Color(MyUtil.RandomFloat(a, b), MyUtil.RandomFloat(a, b),
				MyUtil.RandomFloat(a, b), MyUtil.RandomFloat(a, b));
	}

	public static ArrayList<Integer> RandomList(ArrayList<Integer> array) {
		Collections.shuffle(array);
		return array;
	}

	public static void randomlist(List<?> list) {
		Collections.shuffle(list);
	}

	/**
	 * Shuffles the caller's list in place, then puts the first pos elements in list 0 and the rest
	 * in list 1. For example, 5 items with pos 2 give sizes 2 and 3. A pos larger than the size
	 * throws IndexOutOfBoundsException.
	 */
	public static ArrayList<ArrayList<Integer>> RandomListToTwoList(
			ArrayList<Integer> arrayList, int pos) {
		ArrayList<ArrayList<Integer>> lists = new ArrayList<ArrayList<Integer>>();
		lists.add(new ArrayList<Integer>());
		lists.add(new ArrayList<Integer>());
		System.out.println("l size=>" + arrayList.size());
		Collections.shuffle(arrayList);
		for (int i = 0; i < pos; i++) {
			lists.get(0).add(arrayList.get(i));
		}
		for (int i = pos; i < arrayList.size(); i++) {
			lists.get(1).add(arrayList.get(i));
		}
		return lists;
	}
	public static <T> void log(Class<T> cl, String m){
		Gdx.app.log("hc=log=>"+cl.getSimpleName(), m);
	}
	public static <T> void err(Class<T> cl, String m){
		Gdx.app.log("hc=err=>"+cl.getSimpleName(), m);
	}
	
	/**
	 * Pulses forever: scales up to 1.1 over t seconds, then back to 1 over another t seconds.
	 */
	public static Action foreverScale11To1(float t){
		return forever(sequence(scaleTo(1.1f,1.1f,t),scaleTo(1f,1f,t)));
	}
	
	/**
	 * Each element is cast to String, so any other element type throws ClassCastException.
	 */
	public static void printIterator(Iterator iterator) {
		String value;
		// 循环输出遍历结果;
		while (iterator.hasNext()) {
			value = (String) iterator.next();
			System.out.println(value);
		}
	}
	
	public static void setActorInScreenCenter(Actor actor) {
		// Centers within a fixed 1024 by 576 area, not the current stage size.
		actor.setPosition((1024f-actor.getWidth())/2, (576f-actor.getHeight())/2);
	}
	
	/**
	 * Loads synchronously. A file not yet in the asset manager is queued as Texture2 or Texture
	 * according to isEncrypTexture, and finishLoading blocks until it is done. On an exception the
	 * error is logged and get is called once more, so a second failure propagates to the caller.
	 */
	public  Texture getTexture(String fileName, HCgame game) {
		Texture texture=null;
		if(game.am==null){
			throw new GdxRuntimeException("assetManager is null !");
		}
		if(!game.am.isLoaded(fileName)){
			try {
				if(game.isEncrypTexture==true){
					game.am.load(fileName,Texture2.class);
				}else{
					game.am.load(fileName,Texture.class);
				}
				game.am.finishLoading();
				if(game.isEncrypTexture==true){
					texture= game.am.get(fileName,Texture2.class);
				}else{
					texture= game.am.get(fileName,Texture.class);
				}
			} catch (Exception e) {
				Gdx.app.error("hc", "getTexture : "+e.getMessage());
				if(game.isEncrypTexture==true){
					texture= game.am.get(fileName,Texture2.class);
				}else{
					texture= game.am.get(fileName,Texture.class);
				}
			}
		}else{
			try {
				if(game.isEncrypTexture==true){
					texture= game.am.get(fileName,Texture2.class);
				}else{
					texture= game.am.get(fileName,Texture.class);
				}
			} catch (Exception e) {
				Gdx.app.error("hc", "getTexture : "+e.getMessage());
				if(game.isEncrypTexture==true){
					texture= game.am.get(fileName,Texture2.class);
				}else{
					texture= game.am.get(fileName,Texture.class);
				}
			}
		}
		texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		return texture;
	}

	public static boolean isCollision(Polygon host, Rectangle part)
	{
		// The rectangle's corners are built relative to its origin and then moved, because
		// overlapConvexPolygons works on transformed vertices; both shapes are treated as convex.
		Polygon partRect = new Polygon(new float[]{0, 0,part.width, 0,part.width,part.height, 0,part.height});
		partRect.setPosition(part.x, part.y);
		if (Intersector.overlapConvexPolygons(partRect,  host))
		{
			return true;
		}
		return false;
	}
	
	public static boolean isCollision(Polygon host, Circle circle)
	{
		float[] vertices = host.getTransformedVertices();
		Vector2 center = new Vector2(circle.x, circle.y);
		float squareRadius = circle.radius * circle.radius;

		// Steps one vertex pair at a time and tests the edge from the previous vertex; at i 0 the
		// previous vertex is the last one, which closes the outline.
		for (int i = 0; i < vertices.length; i+=2){
			if (i == 0){
				// intersectSegmentCircle takes the squared radius, hence squareRadius.
				if (Intersector.intersectSegmentCircle(new Vector2(vertices[vertices.length - 2], vertices[vertices.length - 1]), new Vector2(vertices[i], vertices[i + 1]), center, squareRadius)) 
				{
					return true;
				}
			}else {
				if (Intersector.intersectSegmentCircle(new Vector2(vertices[i - 2], vertices[i - 1]), new Vector2(vertices[i], vertices[i + 1]), center, squareRadius)){
					return true;
				}
			}
		}
		// No edge reaches the circle, so they overlap only if the circle lies inside.
		return host.contains(center);
	}

	public static void toCenterOf(Actor a, Actor b){
		// Moves b so its center matches a's; with a at x 0 and 100 wide, a b 20 wide lands at x
		// 40.
		b.setPosition(a.getX()+a.getWidth()/2-b.getWidth()/2, a.getY()+a.getHeight()/2-b.getHeight()/2);
	}
	
	/**
	 * Expects "{x,y}"; for "{1.5,2}" the comma is at index 5, giving x 1.5 and y 2. The search
	 * starts at 1 to skip the brace. A parse failure prints its trace and falls through to the
	 * throw.
	 */
	public static Vector2 fromString(String v) {
		int comma = v.indexOf(',', 1);
		if (comma != -1 && v.charAt(0) == '{' && v.charAt(v.length()-1) == '}') {
			try {
				float x = Float.parseFloat(v.substring(1, comma));
				float y = Float.parseFloat(v.substring(comma + 1, v.length()-1));
				return new Vector2(x, y);
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}
		throw new GdxRuntimeException("Malformed Vector2: " + v);
	}
	/**
	 * "{1,2,3}" gives [1,2,3]. Spaces, "{}" (which splits to one empty string) or any non-integer
	 * give null, and an empty string throws at charAt.
	 */
	public static int[] parseIntArray(String s) {
		if (s.charAt(0) == '{' && s.charAt(s.length()-1) == '}') {
			try {
				String[] sa = s.substring(1, s.length()-1).split(",");
				int[] a = new int[sa.length];
				for (int i = 0; i < a.length; i++) {
					a[i] = Integer.parseInt(sa[i]);
				}
				return a;
			} catch (NumberFormatException e) {
				return null;
			}
		}

		return null;
	}
	/**
	 * Writes the same "{1,2,3}" form that parseIntArray reads.
	 */
	public static String printArray(int[]arr){
		com.badlogic.gdx.utils.StringBuilder sBuilder=new com.badlogic.gdx.utils.StringBuilder();
		sBuilder.append("{");
		for (int i = 0; i < arr.length; i++) {
			sBuilder.append(arr[i]);
			if(i!=arr.length-1){
				sBuilder.append(",");
			}
		}
		sBuilder.append("}");
		return sBuilder.toString();
	}

	/**
	 * Gives press feedback: shrinks to 0.9 and back over 0.1 seconds each, then runs the runnable
	 * about 0.2 seconds after the call.
	 */
	public static void isButton(Actor self,Runnable runnable){
		self.addAction(sequence(
				scaleTo(0.9f, 0.9f, 0.1f),
				scaleTo(1f, 1f, 0.1f),
				run(runnable)
		));
	}
	public static float changeTileMapYtoStageY(float height,float tileY){
		return (tileY)-height;
	}
	/**
	 * tileY cancels out, so the result is tileHeight minus height.
	 */
	public static float changeTileMapYtoStageY(float height,float tileY,float tileHeight){
		return (tileY-height)-(tileY-tileHeight);
	}
}
