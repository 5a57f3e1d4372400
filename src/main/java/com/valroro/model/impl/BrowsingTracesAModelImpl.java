/*
 * Implements IBrowsingTracesAModel with an empty body, adding no fields or methods.
 */
package com.valroro.model.impl;

import com.valroro.model.inter.IBrowsingTracesAModel;

public class BrowsingTracesAModelImpl implements IBrowsingTracesAModel {
}
