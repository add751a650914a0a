package de.miratix.service

/**
 * HttpService implements it and reads a nullable userService for its Authorization header.
 */
interface HasUserService
