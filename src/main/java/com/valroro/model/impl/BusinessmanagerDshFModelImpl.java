/*
 * Implements IBusinessmanagerDshFModel with an empty body, adding no fields or methods.
 */
package com.valroro.model.impl;

import com.valroro.model.inter.IBusinessmanagerDshFModel;

public class BusinessmanagerDshFModelImpl implements IBusinessmanagerDshFModel {
}
