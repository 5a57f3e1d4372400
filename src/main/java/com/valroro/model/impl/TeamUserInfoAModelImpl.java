/*
 * Implements ITeamUserInfoAModel with an empty body, adding no fields or methods.
 */
package com.valroro.model.impl;

import com.valroro.model.inter.ITeamUserInfoAModel;

public class TeamUserInfoAModelImpl implements ITeamUserInfoAModel {
}
