/*
 * Exposes user operations as REST endpoints under /mainapp. Each handler passes its path variable
 * or JSON body straight to the injected UserDAO and turns the boolean it returns into a fixed
 * status message.
 */
package com.controller;

import com.model.User;
import com.service.UserDAO;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/mainapp")
public class AppController {

	/**
	 * Spring injects this, and every handler delegates to it, so the controller keeps no user
	 * state of its own.
	 */
	@Autowired
	private UserDAO userDAO;
	
	@PostMapping("/login")
	public String loginValid(@RequestBody User user)
	{
		if(userDAO.loginValidated(user))
		return "Login Success";
		else 
		return "Login Failure....!";	
			
	}
	@PostMapping("/register")
	public void registerPage(@RequestBody User user)
	{
	userDAO.addUser(user);
	}
	@GetMapping("/load-all")
	public List<User> loadAll()
	{
		return userDAO.loadAll();
	}
	
	/**
	 * Looks a user up by numeric id, while delete and update match on username.
	 */
	@GetMapping("/find-user/{uid}")
	public String findUser(@PathVariable int uid)
	{
		if(userDAO.findUser(uid))
		return "User Exists";
		else
		return "User Doesnot exists";
	}
	
	@DeleteMapping("/delete-user/{username}")
	public String deleteUser(@PathVariable String username)
	{
		if(userDAO.deleteUser(username))
		return "User Deleted";
		else
		return "User Doesnot exists";
	}
	
	/**
	 * The uid in the body is ignored and replaced with the stored user's uid, so the existing
	 * record is overwritten.
	 */
	@PutMapping("/update-user/{username}")
	public String updateUser(@PathVariable String username,@RequestBody User user)
	{
		if(userDAO.updateUser(username,user))
		return "User Updated";
		else
		return "User not updated";
	}

}
