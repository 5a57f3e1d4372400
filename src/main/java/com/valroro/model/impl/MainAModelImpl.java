/*
 * Implements IMainAModel with an empty body, adding no fields or methods.
 */
package com.valroro.model.impl;

import com.valroro.model.inter.IMainAModel;

public class MainAModelImpl implements IMainAModel {
}
