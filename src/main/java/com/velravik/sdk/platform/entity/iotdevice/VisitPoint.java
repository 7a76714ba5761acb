/*
 * Holds one named point with a text and an integer identifier, an image URL and an int array
 * position, all in package-private fields behind getters and setters.
 */
package com.velravik.sdk.platform.entity.iotdevice;

import java.util.Arrays;

public class VisitPoint {

	String point_id;
	int point_int_id;
	String name;
	String image_url;
	int position[];

	public VisitPoint() {
	}

	public String getImage_url() {
		return image_url;
	}

	public String getName() {
		return name;
	}

	public String getPoint_id() {
		return point_id;
	}

	public int getPoint_int_id() {
		return point_int_id;
	}

	public int[] getPosition() {
		return position;
	}

	public void setImage_url(String image_url) {
		this.image_url = image_url;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPoint_id(String point_id) {
		this.point_id = point_id;
	}

	public void setPoint_int_id(int point_int_id) {
		this.point_int_id = point_int_id;
	}

	/**
	 * Stores the caller's array itself, and getPosition returns that same reference, so changing
	 * the array afterwards changes this point's position.
	 */
	public void setPosition(int[] position) {
		this.position = position;
	}

	@Override
	public String toString() {
		// Arrays.toString prints the position as [a, b, ...] and prints null when no array was
		// set.
		return "VisitPoint{" +
				"point_id='" + point_id + '\'' +
				", point_int_id=" + point_int_id +
				", name='" + name + '\'' +
				", image_url='" + image_url + '\'' +
				", position=" + Arrays.toString(position) +
				'}';
	}
}
