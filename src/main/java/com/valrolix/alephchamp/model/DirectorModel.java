package com.valrolix.alephchamp.model;

/**
 * A director's users/{uid} document.
 */
public class DirectorModel extends UserModel {
}
