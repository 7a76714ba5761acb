/*
 * Serializable holder for a list of Face entries and a list of integer extra types, both null
 * until set; toString is the default Object text.
 */
package com.zendanor.video.message.model;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings("serial")
public class FacesData implements Serializable {

	private List<Integer> extra_types;
	private List<Face> faces;
	
	
	public List<Integer> getExtra_types() {
		return extra_types;
	}
	public List<Face> getFaces() {
		return faces;
	}

	public void setExtra_types(List<Integer> extra_types) {
		this.extra_types = extra_types;
	}
	public void setFaces(List<Face> faces) {
		this.faces = faces;
	}
	
	@Override
	public String toString() {
		return super.toString();
	}
	
	
}
