/*
 * Spring Data repository giving CRUD access to User entities keyed by Integer id.
 */
package com.dao;

import com.model.User;

import org.springframework.data.repository.CrudRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface AppDao extends CrudRepository<User,Integer>{

}
