/*
 * Implements IYeTaiFModel with an empty body, adding no fields or methods.
 */
package com.valroro.model.impl;

import com.valroro.model.inter.IYeTaiFModel;

public class YeTaiFModelImpl implements IYeTaiFModel {
}
