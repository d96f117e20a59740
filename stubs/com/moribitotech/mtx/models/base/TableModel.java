/*
 * Stand-in for the MTX framework's TableModel, which no registry serves: only the members that
 * this game calls.
 */
package com.moribitotech.mtx.models.base;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/** A scene2d table of the given size, over its background region if one is given. */
public class TableModel extends Table {

	public TableModel(TextureRegion background, float width, float height) {
		if (background != null) {
			setBackground(new TextureRegionDrawable(background));
		}
		setSize(width, height);
	}
}
