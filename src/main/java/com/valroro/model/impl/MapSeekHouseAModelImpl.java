/*
 * Implements IMapSeekHouseAModel with an empty body, adding no fields or methods.
 */
package com.valroro.model.impl;

import com.valroro.model.inter.IMapSeekHouseAModel;

public class MapSeekHouseAModelImpl implements IMapSeekHouseAModel {
}
