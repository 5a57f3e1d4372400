/*
 * Implements IInformationChannelAModel with an empty body, adding no fields or methods.
 */
package com.valroro.model.impl;

import com.valroro.model.inter.IInformationChannelAModel;

public class InformationChannelAModelImpl implements IInformationChannelAModel {
}
