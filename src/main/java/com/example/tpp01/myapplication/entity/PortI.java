package com.example.tpp01.myapplication.entity;

import java.io.Serializable;

/**
 * One image of a work (portfolio/view images); path is under MyConfig.PAIPAI.
 */
public class PortI implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Relative; WorkAdapterTwo prepends MyConfig.PAIPAI before loading.
	 */
	private String path;

	public String getPath() {
		return path;
	}
}
