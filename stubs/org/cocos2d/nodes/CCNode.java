// Engine stand-in (stubs/): cocos2d's scene-graph node, written from the game's calls. Nothing is
// drawn: visit calls draw and then the children's visit.
package org.cocos2d.nodes;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;

public class CCNode {
	protected CCNode parent_;
	protected final List<CCNode> children_ = new ArrayList<CCNode>();
	protected final List<CCAction> actions_ = new ArrayList<CCAction>();
	protected int zOrder_, tag_ = -1, opacity_ = 255;
	protected CGPoint position_ = CGPoint.ccp(0, 0), anchorPoint_ = CGPoint.ccp(0, 0);
	protected CGSize contentSize_ = CGSize.make(0, 0);
	protected float scaleX_ = 1, scaleY_ = 1, rotation_;
	protected boolean visible_ = true, isRunning_, scheduledUpdate_;

	public void addChild(CCNode child) {
		addChild(child, 0);
	}

	/** Children stay sorted by z order; equal z keeps the order of adding. */
	public void addChild(CCNode child, int z) {
		int i = children_.size();
		while (i > 0 && children_.get(i - 1).zOrder_ > z)
			i--;
		children_.add(i, child);
		child.parent_ = this;
		child.zOrder_ = z;
		if (isRunning_)
			child.onEnter();
	}

	public CCNode getChildByTag(int tag) {
		for (CCNode child : children_)
			if (child.tag_ == tag)
				return child;
		return null;
	}

	public List<CCNode> getChildren() {
		return children_;
	}

	public CCNode getParent() {
		return parent_;
	}

	public void removeChild(CCNode child, boolean cleanup) {
		if (!children_.remove(child))
			return;
		if (child.isRunning_)
			child.onExit();
		if (cleanup)
			child.cleanup();
		child.parent_ = null;
	}

	public void removeFromParentAndCleanup(boolean cleanup) {
		if (parent_ != null)
			parent_.removeChild(this, cleanup);
	}

	public void removeAllChildren(boolean cleanup) {
		for (CCNode child : new ArrayList<CCNode>(children_))
			removeChild(child, cleanup);
	}

	/** Stops this node's actions and update, and its children's. */
	public void cleanup() {
		actions_.clear();
		scheduledUpdate_ = false;
		for (CCNode child : children_)
			child.cleanup();
	}

	public void onEnter() {
		isRunning_ = true;
		for (CCNode child : new ArrayList<CCNode>(children_))
			child.onEnter();
	}

	public void onExit() {
		for (CCNode child : new ArrayList<CCNode>(children_))
			child.onExit();
		isRunning_ = false;
	}

	public void visit(GL10 gl) {
		if (!visible_)
			return;
		// Children are visited after draw, even those with negative z, while cocos2d visits
		// children below zero before the parent draws.
		draw(gl);
		for (CCNode child : new ArrayList<CCNode>(children_))
			child.visit(gl);
	}

	public void draw(GL10 gl) {
	}

	public void update(float dt) {
	}

	public void scheduleUpdate() {
		scheduledUpdate_ = true;
	}

	public void unscheduleUpdate() {
		scheduledUpdate_ = false;
	}

	public void unscheduleAllSelectors() {
		scheduledUpdate_ = false;
	}

	public CCAction runAction(CCAction action) {
		actions_.add(action);
		action.start(this);
		return action;
	}

	/** One frame of the running tree: scheduled updates, or actions. */
	void tick(float dt, boolean actions) {
		if (!isRunning_)
			return;
		if (!actions && scheduledUpdate_)
			update(dt);
		if (actions)
			for (CCAction action : new ArrayList<CCAction>(actions_))
				if (actions_.contains(action)) {
					action.step(dt);
					if (action.isDone())
						actions_.remove(action);
				}
		for (CCNode child : new ArrayList<CCNode>(children_))
			child.tick(dt, actions);
	}

	public void setPosition(CGPoint position) {
		position_ = CGPoint.ccp(position.x, position.y);
	}

	public void setPosition(float x, float y) {
		position_ = CGPoint.ccp(x, y);
	}

	public CGPoint getPosition() {
		return CGPoint.ccp(position_.x, position_.y);
	}

	public void setAnchorPoint(float x, float y) {
		anchorPoint_ = CGPoint.ccp(x, y);
	}

	public void setScale(float scale) {
		scaleX_ = scaleY_ = scale;
	}

	public void setScaleX(float scaleX) {
		scaleX_ = scaleX;
	}

	public void setScaleY(float scaleY) {
		scaleY_ = scaleY;
	}

	public float getScaleX() {
		return scaleX_;
	}

	public float getScaleY() {
		return scaleY_;
	}

	public void setRotation(float degrees) {
		rotation_ = degrees;
	}

	public float getRotation() {
		return rotation_;
	}

	public void setVisible(boolean visible) {
		visible_ = visible;
	}

	public boolean getVisible() {
		return visible_;
	}

	public void setTag(int tag) {
		tag_ = tag;
	}

	public void setOpacity(int opacity) {
		opacity_ = opacity;
	}

	public int getOpacity() {
		return opacity_;
	}

	/** The node's rectangle in its parent's space (rotation left out). */
	public CGRect getBoundingBox() {
		// cocos2d applies the node's full transform here, so its box grows to cover a rotated
		// node.
		return CGRect.make(position_.x - anchorPoint_.x * contentSize_.width * scaleX_,
				position_.y - anchorPoint_.y * contentSize_.height * scaleY_,
				contentSize_.width * scaleX_, contentSize_.height * scaleY_);
	}

	/** A point of the window (GL coordinates) in this node's space; rotation is clockwise degrees. */
	public CGPoint convertToNodeSpace(CGPoint p) {
		if (parent_ != null)
			p = parent_.convertToNodeSpace(p);
		double r = Math.toRadians(rotation_), dx = p.x - position_.x, dy = p.y - position_.y;
		return CGPoint.ccp((float)((dx * Math.cos(r) - dy * Math.sin(r)) / scaleX_) + anchorPoint_.x * contentSize_.width,
				(float)((dx * Math.sin(r) + dy * Math.cos(r)) / scaleY_) + anchorPoint_.y * contentSize_.height);
	}
}
