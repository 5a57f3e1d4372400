/*
 * Implements ICreateTeamUserTypeXyAModel with an empty body, adding no fields or methods.
 */
package com.valroro.model.impl;

import com.valroro.model.inter.ICreateTeamUserTypeXyAModel;

public class CreateTeamUserTypeXyAModelImpl implements ICreateTeamUserTypeXyAModel {
}
