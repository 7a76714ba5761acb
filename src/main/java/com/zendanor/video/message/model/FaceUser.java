/*
 * Serializable holder for the person tied to a face: an int relation code, a user id, a name and a
 * user_guid. Nothing is validated, the relation stays 0 until set, and toString prints only the
 * default Object text.
 */
package com.zendanor.video.message.model;

import java.io.Serializable;

@SuppressWarnings("serial")
public class FaceUser implements Serializable {
	
	private int face_relation;
	private String face_user_id;
	private String face_user_name;
	private String user_guid;

	public int getFace_relation() {
		return face_relation;
	}
	public String getFace_user_id() {
		return face_user_id;
	}
	public String getFace_user_name() {
		return face_user_name;
	}
	public String getUser_guid() {
		return user_guid;
	}
	
	public void setFace_relation(int face_relation) {
		this.face_relation = face_relation;
	}
	public void setFace_user_id(String face_user_id) {
		this.face_user_id = face_user_id;
	}
	public void setFace_user_name(String face_user_name) {
		this.face_user_name = face_user_name;
	}
	public void setUser_guid(String user_guid) {
		this.user_guid = user_guid;
	}
	
	@Override
	public String toString() {
		return super.toString();
	}
	
	
}
