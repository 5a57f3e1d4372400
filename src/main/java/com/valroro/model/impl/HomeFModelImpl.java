/*
 * Implements IHomeFModel with an empty body, adding no fields or methods.
 */
package com.valroro.model.impl;

import com.valroro.model.inter.IHomeFModel;

public class HomeFModelImpl implements IHomeFModel {
}
