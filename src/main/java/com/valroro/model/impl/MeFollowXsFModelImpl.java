/*
 * Implements IMeFollowXsFModel with an empty body, adding no fields or methods.
 */
package com.valroro.model.impl;

import com.valroro.model.inter.IMeFollowXsFModel;

public class MeFollowXsFModelImpl implements IMeFollowXsFModel {
}
