/*
 * An empty class; it declares neither fields nor methods.
 */
package com.ralnoro.storage.vr.dto;

public class OLAPTreeNode {
}
