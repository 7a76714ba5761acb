/*
 * Serializable holder for one face entry: the linked FaceUser, an image id, a url, a list of
 * attribute strings and a supplier string. getFaceUser and getFace_user read the same field, and
 * setFaceUser and setFace_user both write it. Setters store the given objects as they are, with no
 * checks, and toString only prints the default Object text.
 */
package com.zendanor.video.message.model;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings("serial")
public class Face implements Serializable {

	private FaceUser face_user;
	private String face_image_id;
	private String face_url;
	private List<String> face_attribute;
	private String face_supplier;
	
	public FaceUser getFaceUser() {
		return face_user;
	}
	public List<String> getFace_attribute() {
		return face_attribute;
	}
	public String getFace_image_id() {
		return face_image_id;
	}
	public String getFace_supplier() {
		return face_supplier;
	}
	public String getFace_url() {
		return face_url;
	}
	public FaceUser getFace_user() {
		return face_user;
	}
	
	public void setFaceUser(FaceUser faceUser) {
		this.face_user = faceUser;
	}
	public void setFace_attribute(List<String> face_attribute) {
		this.face_attribute = face_attribute;
	}
	public void setFace_image_id(String face_image_id) {
		this.face_image_id = face_image_id;
	}
	public void setFace_supplier(String face_supplier) {
		this.face_supplier = face_supplier;
	}
	public void setFace_url(String face_url) {
		this.face_url = face_url;
	}
	public void setFace_user(FaceUser face_user) {
		this.face_user = face_user;
	}
	
	@Override
	public String toString() {
		return super.toString();
	}
	
	
}
