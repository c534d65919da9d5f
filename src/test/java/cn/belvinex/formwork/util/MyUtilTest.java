/*
 * Tests the static helpers in MyUtil and StringUtil: collision of a polygon with rectangles and
 * circles, parsing and printing of brace-wrapped number lists, removal of repeated characters,
 * random ranges and list splitting, and placement of actors relative to each other and the screen.
 */
package cn.belvinex.formwork.util;

import static org.junit.Assert.*;

import com.badlogic.gdx.math.Circle;
import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.GdxRuntimeException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;

public class MyUtilTest {

    /**
     * A 10 x 10 square with vertices listed counterclockwise from the origin.
     */
    final Polygon square = new Polygon(new float[]{0, 0, 10, 0, 10, 10, 0, 10});

    @Test
    public void collisionOfPolygonWithRectangleAndCircle() {
        assertTrue(MyUtil.isCollision(square, new Rectangle(2, 2, 2, 2)));
        // This rectangle overlaps only the corner around (10, 10), and the next one starts one
        // unit to the right of the edge.
        assertTrue(MyUtil.isCollision(square, new Rectangle(9, 9, 5, 5)));
        assertFalse(MyUtil.isCollision(square, new Rectangle(11, 0, 2, 2)));

        // This centre lies 1 below the bottom edge, and its radius of 2 reaches across it.
        assertTrue(MyUtil.isCollision(square, new Circle(5, -1, 2)));
        assertTrue(MyUtil.isCollision(square, new Circle(-1, 5, 2)));
        assertFalse(MyUtil.isCollision(square, new Circle(20, 20, 2)));
        // inside, touching no edge
        assertTrue(MyUtil.isCollision(square, new Circle(5, 5, 2)));
    }

    @Test
    public void textForms() {
        // fromString needs braces and numbers; a missing brace or a letter throws
        // GdxRuntimeException.
        assertEquals(new Vector2(3.5f, 2), MyUtil.fromString("{3.5,2}"));
        for (String bad : new String[]{"3,2", "{a,2}"}) {
            try {
                MyUtil.fromString(bad);
                fail(bad);
            } catch (GdxRuntimeException expected) {
            }
        }
        assertArrayEquals(new int[]{1, 2, 3}, MyUtil.parseIntArray("{1,2,3}"));
        // parseIntArray signals bad input by returning null rather than throwing.
        assertNull(MyUtil.parseIntArray("1,2"));
        assertNull(MyUtil.parseIntArray("{1,x}"));
        int[] values = {7, -2, 40};
        assertEquals("{7,-2,40}", MyUtil.printArray(values));
        assertArrayEquals(values, MyUtil.parseIntArray(MyUtil.printArray(values)));

        assertEquals("ban", StringUtil.removeRepeatedChar("banana"));
        // The order of this variant's result is not asserted, so its characters are sorted before
        // comparing.
        char[] set = StringUtil.removeRepeatedCharII("banana").toCharArray();
        Arrays.sort(set);
        assertEquals("abn", new String(set));
    }

    @Test
    public void randomValuesAndLists() {
        for (int i = 0; i < 1000; i++) {
            int r = MyUtil.RandomInt(2, 5);
            // The upper bound is exclusive, so only 2, 3 and 4 may appear.
            assertTrue(r >= 2 && r < 5);
        }
        ArrayList<Integer> list = new ArrayList<Integer>(Arrays.asList(0, 1, 2, 3, 4, 5, 6, 7, 8, 9));
        ArrayList<ArrayList<Integer>> two = MyUtil.RandomListToTwoList(list, 3);
        assertEquals(3, two.get(0).size());
        assertEquals(7, two.get(1).size());
        HashSet<Integer> all = new HashSet<Integer>(two.get(0));
        all.addAll(two.get(1));
        // Sizes 3 + 7 = 10, and a union of 10 distinct values means the two lists split the input
        // with nothing lost or repeated.
        assertEquals(new HashSet<Integer>(list), all);
    }

    @Test
    public void placing() {
        Actor big = new Actor(), small = new Actor();
        big.setBounds(10, 20, 100, 50);
        small.setSize(20, 10);
        MyUtil.toCenterOf(big, small);
        // The big actor's centre is (60, 45), so the 20 x 10 actor's corner goes to (60 - 10, 45 -
        // 5) = (50, 40).
        assertEquals(new Vector2(50, 40), new Vector2(small.getX(), small.getY()));
        small.setSize(200, 100);
        MyUtil.setActorInScreenCenter(small);
        // The corner (412, 238) centres a 200 x 100 actor on a 1024 x 576 area.
        assertEquals(new Vector2(412, 238), new Vector2(small.getX(), small.getY()));
        assertEquals(40, MyUtil.changeTileMapYtoStageY(10, 50), 0);
        assertEquals(20, MyUtil.changeTileMapYtoStageY(10, 50, 30), 0);
    }
}
