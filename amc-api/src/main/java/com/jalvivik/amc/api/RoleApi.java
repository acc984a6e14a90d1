/*
 * Feign client for roles on JALVIVIK-AMC, posting to paths under /role, with RoleFallBack
 * answering failed calls. Calls come in pairs for ordinary roles and for the system roles marked
 * for template role management, such as searchPage with searchSystemRolePage and updateStatus with
 * updateSystemRoleStatus. It also has lookups by system, organisation account or role code. Paged
 * searches return a MyBatis-Plus IPage of Role.
 */
package com.jalvivik.amc.api;

import com.jalvivik.amc.dto.RolePageQueryDTO;
import com.jalvivik.amc.dto.RoleQueryDTO;
import com.jalvivik.amc.dto.RoleSaveDTO;
import com.jalvivik.amc.dto.StatusUpdateDTO;
import com.jalvivik.amc.entity.Role;
import com.jalvivik.amc.hystrix.RoleFallBack;
import com.jalvivik.mscore.base.controller.JalvivikBaseApi;
import com.baomidou.mybatisplus.core.metadata.IPage;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.validation.Valid;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

@Api(tags = "amc_role:角色信息")
@FeignClient(value = "JALVIVIK-AMC", fallback = RoleFallBack.class, path = RoleApi._PATH)
public interface RoleApi extends JalvivikBaseApi<Role>{
    public static final String _PATH = "/role";

    /**
     * The RoleQueryDTO travels as a JSON body, so its filters come from the DTO fields rather than
     * from query parameters.
     */
    @ApiOperation(value = "查询所有的角色数据")
    @RequestMapping(value = "/getAllRoles", method = RequestMethod.POST)
    public List<Role> getAllRoles(@Valid @RequestBody RoleQueryDTO roleQueryDTO);

    @ApiOperation(value = "更新角色状态")
    @RequestMapping(value = "/updateStatus", method = RequestMethod.POST)
    public Boolean updateStatus(@Valid @RequestBody StatusUpdateDTO statusUpdateDTO);

    /**
     * Takes only systemId, whereas getAllRolesByOrgAccount also needs an orgAccountId.
     */
    @ApiOperation(value = "查询应用所有的角色")
    @RequestMapping(value = "/getBySystemId", method = RequestMethod.POST)
    public List<Role> getBySystemId(@RequestParam("systemId") Long systemId);

    /**
     * Returns an IPage decoded from the response JSON; searchSystemRolePage takes the same
     * RolePageQueryDTO but posts to /role/searchSystemRolePage.
     */
    @ApiOperation(value = "查询角色分页数据")
    @RequestMapping(value = "/searchPage", method = RequestMethod.POST)
    public IPage<Role> searchPage(@Valid @RequestBody RolePageQueryDTO rolePageQueryDTO);

    /**
     * Takes a RoleSaveDTO and returns the resulting Role, whereas saveOrUpdateSystemRole posts a
     * whole Role entity and returns only a Boolean.
     */
    @ApiOperation(value = "创建或者更新角色对象")
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    public Role saveOrUpdate(@Valid @RequestBody RoleSaveDTO roleSaveDTO);

    @ApiOperation(value = "查询系统中的角色分页数据[模板角色管理]")
    @RequestMapping(value = "/searchSystemRolePage", method = RequestMethod.POST)
    public IPage<Role> searchSystemRolePage(@Valid @RequestBody RolePageQueryDTO rolePageQueryDTO);

    @ApiOperation(value = "创建或者更新系统角色对象[模板角色管理]")
    @RequestMapping(value = "/saveOrUpdateSystemRole", method = RequestMethod.POST)
    public Boolean saveOrUpdateSystemRole(@Valid @RequestBody Role role);

    @ApiOperation(value = "查询一个系统角色详细信息[模板角色管理]")
    @RequestMapping(value = "/getSystemRole", method = RequestMethod.POST)
    public Role getSystemRole(@RequestParam("id") Long id);

    /**
     * Deletes by id through /role/deleteSystemRole; the Boolean may come from RoleFallBack when
     * the call fails.
     */
    @ApiOperation(value = "删除一个系统角色[模板角色管理]")
    @RequestMapping(value = "/deleteSystemRole", method = RequestMethod.POST)
    public Boolean deleteSystemRole(@RequestParam("id") Long id);

    @ApiOperation(value = "更新系统角色角色状态[模板角色管理]")
    @RequestMapping(value = "/updateSystemRoleStatus", method = RequestMethod.POST)
    public Boolean updateSystemRoleStatus(@Valid @RequestBody StatusUpdateDTO statusUpdateDTO);

    /**
     * Both orgAccountId and systemId are required query parameters.
     */
    @ApiOperation(value = "查询系统角色角色")
    @RequestMapping(value = "/getAllRolesByOrgAccount", method = RequestMethod.POST)
    public List<Role> getAllRolesByOrgAccount(@RequestParam("orgAccountId") Long orgAccountId,
                                              @RequestParam("systemId") Long systemId);

    /**
     * Both systemId and roleCode are required query parameters, sent together with each lookup.
     */
    @ApiOperation(value = "根据角色代码查询角色")
    @RequestMapping(value = "/getRoleByCode", method = RequestMethod.POST)
    public Role getRoleByCode(@RequestParam("systemId") Long systemId,
                              @RequestParam("roleCode") String roleCode);
}
