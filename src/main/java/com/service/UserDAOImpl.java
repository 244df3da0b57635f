/*
 * Implements the user operations on top of the AppDao repository. Login, delete and update load
 * every user and scan for a username match, while findUser looks up by id. These three scanning
 * methods are synchronized and reassign the shared list field.
 */
package com.service;

import com.dao.AppDao;
import com.model.User;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class UserDAOImpl implements UserDAO {

	/**
	 * Replaced with a fresh snapshot at the start of each synchronized method before it is read.
	 */
	List<User> list=new ArrayList<User>();
	
	@Autowired
	private AppDao appDao;
	@Override
	public synchronized boolean loginValidated(User user) {
		list=loadAll();
		for(User u:list)
		{
			// Both fields are compared with String.equals, so the match is case-sensitive, and the
			// first match ends the scan.
			if(u.getUsername().equals(user.getUsername()) && u.getPassword().equals(user.getPassword()))
			{
				return true;
			}
		}
		
		return false;
	}

	@Override
	public void addUser(User user) {
		appDao.save(user);
		
	}

	@Override
	public List<User> loadAll() {
		
		return (List<User>) appDao.findAll();
	}

	@Override
	public boolean findUser(int uid) {
		Optional<User> op=appDao.findById(uid);
		
		
		if(op.isPresent())
			return true;
		else
			return false;
	}

	@Override
	public synchronized boolean deleteUser(String username) {
		list=loadAll();
		for(User u:list)
		{
			if(u.getUsername().equals(username))
			{
			list.remove(u);
				appDao.delete(u);
			 return true;
			}
		}
		return false;
	}

	@Override
	public synchronized boolean updateUser(String username, User user) {
		list=loadAll();
		User u=list.stream().filter(i->i.getUsername().equals(username)).findFirst().orElse(null);
				
		if(u==null)
			return false;
		
		// Giving the new object the stored id makes save update that row instead of inserting
		// another.
		user.setUid(u.getUid());
		list.set(list.indexOf(u), user);
		appDao.save(user);
		
		
		
		return true;
	}

}
