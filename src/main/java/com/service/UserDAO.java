/*
 * Contract for the user operations the controller calls; a boolean result tells whether a matching
 * user was found.
 */
package com.service;

import com.model.User;

import java.util.List;

public interface UserDAO {
	
	public boolean loginValidated(User user);
	public void addUser(User user);
	public List<User> loadAll();
	public boolean findUser(int uid);
	public boolean deleteUser(String username);
	public boolean updateUser(String username,User user);
	

}
