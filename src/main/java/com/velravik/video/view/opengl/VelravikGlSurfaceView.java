/*
 * Wraps a GLSurfaceView that shows video frames through a YuvRenderer it owns. The view asks for
 * an OpenGL ES 2.0 context and draws only when a render is requested. Either setShowMode(NORMAL)
 * or initRenderer creates the renderer, and one of them must run before setDeviceType, setBounds,
 * the move calls, release or the getters. Those calls read the renderer field directly and fail
 * with a NullPointerException while it is null.
 */
package com.velravik.video.view.opengl;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

import app.player.ProjectionMode;
import com.velravik.sdk.device.constant.DeviceType;

public class VelravikGlSurfaceView extends GLSurfaceView{
	
	private SurfaceListener surfaceCallBack;
	
	private YuvRenderer renderer;
	
	private DeviceType deviceType;
	
	private ProjectionMode showMode;
	
	public YuvRenderer getRenderer() {
		return renderer;
	}
	
	public ProjectionMode getShowMode() {
		return showMode;
	}
	
	public SurfaceListener getSurfaceCallBack() {
		return surfaceCallBack;
	}
	
	public DeviceType getDeviceType() {
		return deviceType;
	}
	
	public VelravikGlSurfaceView(Context context, AttributeSet attrs) {
		super(context,attrs);
		// Must run before setRenderer, which setShowMode and initRenderer both call.
		setEGLContextClientVersion(2);
	}
	
	public VelravikGlSurfaceView(Context context){
		super(context);
		setEGLContextClientVersion(2);
	}
	
	public void setShowMode(ProjectionMode showMode) {
		this.showMode = showMode;
		// Only NORMAL creates a renderer. Any other mode leaves the renderer unchanged, possibly
		// null.
		if (this.showMode == ProjectionMode.NORMAL){
			renderer = new YuvGlRenderer(this);
			// GLSurfaceView accepts setRenderer only once, so this and initRenderer must not both
			// run, nor either run twice.
			setRenderer(renderer);
			// Frames are drawn only when requestRender is called, not continuously.
			setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
		}
	}
	
	public void setDeviceType(DeviceType deviceType) {
		this.deviceType = deviceType;
		renderer.setDeviceType(deviceType);
	}
	
	public void setSurfaceCallBack(SurfaceListener surfaceCallBack) {
		this.surfaceCallBack = surfaceCallBack;
	}
	
	public void setBounds(float left,float top,float right,float bottom){
		// Shows the part (left, top)-(right, bottom) of the picture, in fractions of its size, over
		// the whole view.
		float width = right - left;
		float height = bottom - top;
		// Focus is left divided by the free space 1 - width. A full-width span uses 0, which
		// avoids dividing by zero. Example: left 0.25 and right 0.75 give width 0.5, focus 0.5 and
		// zoom 2.
		renderer.setZoomAndFocus(width < 1 ? left / (1 - width) : 0, height < 1 ? top / (1 - height) : 0,
				1 / width, 1 / height);
	}
	
	public void initRenderer(){
		renderer = new YuvGlRenderer(this);
		setRenderer(renderer);
		setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
	}
	
	public void moveTo(float x,float y){
		renderer.setTranslation(x, y);
	}
	
	public void moveBy(float x , float y){
		renderer.translate(x, y);
	}
	
	public void release(){
		renderer.release();
	}
	
	public float getBoundX(){
		// Returns the renderer's translation, as set by moveTo and moveBy.
		return renderer.getTranslateX();
	}
	
	public float getBoundY(){
		return renderer.getTranslateY();
	}

	public int getTransX() {
		return renderer.getViewX();
	}

	public int getTransY(){
		return renderer.getViewY();
	}
}
