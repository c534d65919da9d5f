/*
 * Action that moves the actor it is attached to so it follows another actor: the constructor
 * stores the followed actor and an offset, and each act call re-reads the followed actor's x and
 * top.
 */
package cn.belvinex.formwork.util;

import cn.belvinex.formwork.hc.HC;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class CCFollow extends Action {

	protected Actor m_pobFollowedNode;
	protected boolean m_bBoundarySet;
	protected boolean m_bBoundaryFullyCovered;
	protected Vector2 m_obFullScreenSize;
	protected Vector2 m_obHalfScreenSize;
	protected Vector2 offset = new Vector2();

	public CCFollow(Actor followedNode, Vector2 offset) {
		InitWithTarget(followedNode, offset);
	}

	private boolean InitWithTarget(Actor followedNode, Vector2 offset) {
		// A null offset leaves the zero vector; set copies the components, so later changes to the
		// caller's vector have no effect.
		if (offset != null)
			this.offset.set(offset);
		m_pobFollowedNode = followedNode;
		m_bBoundarySet = false;
		m_bBoundaryFullyCovered = false;
		m_obFullScreenSize = new Vector2(HC.scalex, HC.scaley);
		m_obHalfScreenSize = m_obFullScreenSize.scl(.5f);
		return true;
	}

	/** Keeps the actor placed at the followed node's left edge and top, shifted by the offset; never finishes. */
	public boolean act(float delta) {
		// The inherited actor field stays null until this action is added to an actor.
		if (actor != null) {
			actor.setPosition(m_pobFollowedNode.getX() + offset.x, m_pobFollowedNode.getTop() + offset.y);
		}

		return false;
	}
}
