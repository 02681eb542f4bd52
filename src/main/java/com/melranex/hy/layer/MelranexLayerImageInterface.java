package com.melranex.hy.layer;

/**
 * Common operations for raster tile layers such as MelranexLayerImage.
 */
public interface MelranexLayerImageInterface {
	double      readMaxScale();
	void        refreshLayer();
	byte[]      getImage();
	void        closeDatabase();
}
