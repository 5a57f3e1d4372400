/*
 * Declares no methods, so implementing it adds only a type name.
 */
package com.valroro.model.inter;

public interface IAAAAAAAAAAAAAAModel {
}
