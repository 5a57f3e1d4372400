/*
 * Implements IMyMemberAModel with an empty body, adding no fields or methods.
 */
package com.valroro.model.impl;

import com.valroro.model.inter.IMyMemberAModel;

public class MyMemberAModelImpl implements IMyMemberAModel {
}
